package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits call(), which records the arguments before running the current behaviour.
 */
internal class CallFunctionWriter(
        private val argumentNamesWithTypes: List<Pair<String, String>>,
        private val output: OutputStream,
        private val argumentsAsString: String
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        // For two arguments this gives "p0: P0, p1: P1".
        val typedArguments = argumentNamesWithTypes.joinToString(transform = TypedArgsJoiner)
        // Recording comes before callMock, so a call is remembered even when the default behaviour
        // throws.
        output.appendTextIndented(indentHolder, """
            fun call($typedArguments) {
                callsRemembered.add(CallHolder($argumentsAsString))
                callMock($argumentsAsString)
            }
        """.trimIndent())
    }
}
