/*
 * Formats a (name, type) pair as a constructor property, such as val p0: P0.
 */
package dev.brariza.simplekmock.processor

internal object ValTypedArgJoiner : (Pair<String, String>) -> CharSequence {
    override fun invoke(argument: Pair<String, String>) = "val ${argument.first}: ${argument.second}"
}
