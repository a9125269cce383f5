/*
 * Fills in the generated invoke operator's parameter list from the name and type pairs, and its
 * call arguments from the argument string.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits invoke, which records the arguments before running the current behaviour and returns its
 * result.
 */
internal class CallFunctionWriter(
        private val argumentNamesWithTypes: List<Pair<String, String>>,
        private val output: OutputStream,
        private val argumentsAsString: String
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        val typedArguments = argumentNamesWithTypes.joinToString(transform = TypedArgsJoiner)
        // The call is recorded before callMock runs, so it is counted even when the behaviour
        // throws, such as the default MockNotSetException.
        output.appendTextIndented(indentHolder, """
            operator fun invoke($typedArguments): R {
                callsRemembered.add(CallHolder($argumentsAsString))
                return callMock($argumentsAsString)
            }
        """.trimIndent())
    }
}
