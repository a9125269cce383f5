package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits throws, replacing callMock with a lambda that ignores its arguments and throws the given
 * exception.
 */
internal class WriteThrows(
    private val output: OutputStream,
    private val unusedArguments: String
) : (IndentHolder) -> Unit {
    /**
     * unusedArguments must give one lambda parameter per argument, or the lambda won't match
     * callMock's function type.
     */
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            infix fun throws(exception: Exception) {
                callMock = { $unusedArguments -> throw exception }
            }
            """.trimIndent()
        )
    }
}
