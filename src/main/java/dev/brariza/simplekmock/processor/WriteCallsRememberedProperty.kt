/*
 * Writes the private mutable list that stores each remembered call as a CallHolder typed with the
 * mocked argument types.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class WriteCallsRememberedProperty(
    private val output: OutputStream,
    private val typesAsString: String
) : (IndentHolder) -> Unit {
    /**
     * This list is what reset clears and what the callsRemembered functions count.
     */
    override fun invoke(indent: IndentHolder) {
        output.appendTextIndented(
            indent = indent,
            text = """
            private val callsRemembered = mutableListOf<CallHolder${typeArguments(typesAsString)}>()
            """.trimIndent()
        )
    }
}
