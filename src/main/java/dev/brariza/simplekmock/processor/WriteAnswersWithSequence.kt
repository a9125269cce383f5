/*
 * Writes an infix answersWithSequence function that makes callMock return the elements of an
 * Iterable in order, one per call.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class WriteAnswersWithSequence(
    private val output: OutputStream,
    private val unusedArguments: String
) : (IndentHolder) -> Unit {
    /**
     * The iterator is made once per setup, so each mocked call advances it; with standard
     * collections, next() throws once it runs out.
     */
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            infix fun answersWithSequence(values: Iterable<R>) {
                val iterator = values.iterator()
                callMock = { $unusedArguments -> iterator.next() }
            }
            """.trimIndent()
        )
    }
}
