/*
 * Maps every argument, whatever its name, to the matcher text any().
 */
package dev.brariza.simplekmock.processor

internal object AnyArgument : (String) -> CharSequence {
    override fun invoke(argument: String): CharSequence = "any()"
}
