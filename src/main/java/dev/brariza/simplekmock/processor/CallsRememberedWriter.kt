/*
 * Emits the private list that keeps one CallHolder per call in call order, typed with the mock's
 * parameter types.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class CallsRememberedWriter(
        private val output: OutputStream,
        private val genericTypes: String
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        output.appendTextIndented(indentHolder, """
            private val callsRemembered = mutableListOf<CallHolder<$genericTypes>>()
        """.trimIndent())
    }
}
