/*
 * Emits a counter over recorded calls. Each stored CallHolder's fields are passed to the predicate
 * in order, so names p0 and p1 become predicate(it.p0, it.p1), and the matching calls are counted.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class CallsRememberedCountWriter(
        private val argumentNamesList: List<String>,
        private val output: OutputStream,
        private val genericTypes: String
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        val argumentsOnIt = argumentNamesList.joinToString(transform = ItArgumentJoiner)
        output.appendTextIndented(indentHolder, """
            fun callsRemembered(predicate: ($genericTypes) -> Boolean): Int = callsRemembered.count {
                predicate($argumentsOnIt)
            }
        """.trimIndent())
    }
}
