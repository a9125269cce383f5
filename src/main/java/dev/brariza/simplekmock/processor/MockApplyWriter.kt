/*
 * Writes the single line `mock.apply(block)` at the current indent when invoked.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class MockApplyWriter(
    private val output: OutputStream,
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        appendTextIndented(output, indent, "mock.apply(block)")
    }
}
