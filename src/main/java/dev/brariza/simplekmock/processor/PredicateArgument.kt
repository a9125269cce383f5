/*
 * Turns a type into a parameter declaration: Int becomes predicateInt: Predicate<Int>.
 */
package dev.brariza.simplekmock.processor

internal object PredicateArgument : (String) -> CharSequence {
    override fun invoke(argument: String): CharSequence = "predicate$argument: Predicate<$argument>"
}
