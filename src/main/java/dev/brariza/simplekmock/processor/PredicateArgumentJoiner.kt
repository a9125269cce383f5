/*
 * Builds one predicate parameter per type, so P0 becomes predicateP0: Predicate<P0>.
 */
package dev.brariza.simplekmock.processor

internal object PredicateArgumentJoiner : (String) -> CharSequence {
    override fun invoke(type: String) = "predicate$type: Predicate<$type>"
}
