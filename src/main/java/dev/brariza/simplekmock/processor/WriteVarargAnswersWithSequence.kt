/*
 * Writes a vararg answersWithSequence overload, which can't be infix because it takes varargs, so
 * that callMock returns the given values in order.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class WriteVarargAnswersWithSequence(
    private val output: OutputStream,
    private val unusedArguments: String
) : (IndentHolder) -> Unit {
    /**
     * values is an array here, and its one iterator serves all later calls, so after n values the
     * next call fails in next().
     */
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            fun answersWithSequence(vararg values: R) {
                val iterator = values.iterator()
                callMock = { $unusedArguments -> iterator.next() }
            }
            """.trimIndent()
        )
    }
}
