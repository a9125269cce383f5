/*
 * Maps an argument name to a field access, so p0 becomes it.p0.
 */
package dev.brariza.simplekmock.processor

internal object ItArgumentJoiner : (String) -> CharSequence {
    override fun invoke(argument: String) = "it.$argument"
}
