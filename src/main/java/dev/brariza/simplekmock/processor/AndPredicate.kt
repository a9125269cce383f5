/*
 * Turns a name and type pair into a predicate call, e.g. (x, Int) gives predicateInt(x).
 */
package dev.brariza.simplekmock.processor

internal object AndPredicate : (Pair<String, String>) -> CharSequence {
    override fun invoke(argument: Pair<String, String>): CharSequence =
        "predicate${argument.second}(${argument.first})"
}
