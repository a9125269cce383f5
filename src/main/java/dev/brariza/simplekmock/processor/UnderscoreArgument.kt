/*
 * Maps every argument to _, Kotlin's placeholder for an unused lambda parameter.
 */
package dev.brariza.simplekmock.processor

internal object UnderscoreArgument : (String) -> CharSequence {
    override fun invoke(argument: String): CharSequence = "_"
}
