/*
 * Writes a reset function that clears the remembered calls and puts callMock back to a lambda that
 * throws MockNotSetException.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class WriteReset(
    private val output: OutputStream,
    private val unusedArguments: String
) : (IndentHolder) -> Unit {
    /**
     * Doing both means a reset mock forgets its call history and any answer set earlier.
     */
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            fun reset() {
                callsRemembered.clear()
                callMock = { $unusedArguments -> throw MockNotSetException() }
            }
            """.trimIndent()
        )
    }
}
