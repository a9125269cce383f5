/*
 * Writes a callsRemembered overload taking one Predicate per type, which counts the calls where
 * all of them hold by delegating to the single-predicate overload.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class WriteCallsRememberedPredicates(
    private val types: List<String>,
    private val typedArguments: List<Pair<String, String>>,
    private val output: OutputStream,
    private val argumentsAsString: String
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        // E.g. types [Int] give the parameter predicateInt: Predicate<Int>.
        val predicateArguments = types.joinToString(transform = PredicateArgument)

        // Each pair yields a call such as predicateInt(x) joined by &&; it names the parameter
        // above only because both sides build names as predicate plus the type.
        val andPredicates = typedArguments.joinToString(
            separator = " && ",
            transform = AndPredicate
        )

        output.appendTextIndented(
            indent = indent,
            text = """
            fun callsRemembered($predicateArguments): Int = callsRemembered { $argumentsAsString ->
                $andPredicates
            }
            """.trimIndent()
        )
    }
}
