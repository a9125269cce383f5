/*
 * Writes, at the given indent, an infix answersWith function that sets callMock to a lambda
 * returning the same value on every call.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * unusedArguments is pasted verbatim as that lambda's parameter list.
 */
internal class WriteAnswersWith(
    private val output: OutputStream,
    private val unusedArguments: String
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            infix fun answersWith(value: R) {
                callMock = { $unusedArguments -> value }
            }
            """.trimIndent()
        )
    }
}
