/*
 * Formats a (name, type) pair as a parameter, such as p0: P0.
 */
package dev.brariza.simplekmock.processor

internal object TypedArgsJoiner : (Pair<String, String>) -> CharSequence {
    override fun invoke(argument: Pair<String, String>) = "${argument.first}: ${argument.second}"
}
