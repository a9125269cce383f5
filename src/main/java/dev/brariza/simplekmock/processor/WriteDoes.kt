package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits does, replacing callMock with the caller's function, whose result each call returns.
 */
internal class WriteDoes(
    private val output: OutputStream,
    private val typesAsString: String
) : (IndentHolder) -> Unit {
    /**
     * Each does or throws replaces callMock, so only the one set last answers.
     */
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            infix fun does(mock: ($typesAsString) -> R) {
                callMock = mock
            }
            """.trimIndent()
        )
    }
}
