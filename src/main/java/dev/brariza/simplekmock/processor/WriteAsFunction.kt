package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits asFunction, a plain function value that calls the mock, so its calls are remembered too.
 */
internal class WriteAsFunction(
    private val output: OutputStream,
    private val typesAsString: String,
    private val argumentsAsString: String
) : (IndentHolder) -> Unit {
    /**
     * argumentsAsString is both the lambda's parameter list and the call's argument list, so it
     * must be a comma-separated list of plain names.
     */
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            fun asFunction(): ($typesAsString) -> R = { $argumentsAsString -> this($argumentsAsString) }
            """.trimIndent()
        )
    }
}
