/*
 * Writes a callsRemembered overload that takes one predicate over all the argument types and
 * counts the remembered calls that satisfy it.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * typesAsString becomes the predicate's parameter list, so its order must match arguments.
 */
internal class WriteCallsRememberedPredicate(
    private val arguments: List<String>,
    private val output: OutputStream,
    private val typesAsString: String
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        // Each argument name is read off the remembered call, e.g. [a, b] gives it.a, it.b.
        val argumentsOnIt = arguments.joinToString(transform = ArgumentsOnIt)

        output.appendTextIndented(
            indent = indent,
            text = """
            fun callsRemembered(predicate: ($typesAsString) -> Boolean): Int = callsRemembered.count {
                predicate($argumentsOnIt)
            }
            """.trimIndent()
        )
    }
}
