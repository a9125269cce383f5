/*
 * Prefixes an argument name with it., so x becomes it.x.
 */
package dev.brariza.simplekmock.processor

internal object ArgumentsOnIt : (String) -> CharSequence {
    override fun invoke(argument: String): CharSequence = "it.$argument"
}
