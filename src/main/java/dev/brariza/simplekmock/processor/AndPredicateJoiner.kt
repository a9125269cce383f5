/*
 * Turns a (name, type) pair into a call such as predicateP0(p0).
 */
package dev.brariza.simplekmock.processor

internal object AndPredicateJoiner : (Pair<String, String>) -> CharSequence {
    override fun invoke(argument: Pair<String, String>) = "predicate${argument.second}(${argument.first})"
}
