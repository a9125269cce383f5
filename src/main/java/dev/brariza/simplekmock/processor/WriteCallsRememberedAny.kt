package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits the no-argument count, passing one any() per type to the predicate overload.
 */
internal class WriteCallsRememberedAny(
    private val types: List<String>,
    private val output: OutputStream
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        val anys = types.joinToString(transform = AnyArgument)
        // With no types there is no any() to pass, and the call would name this function itself.
        val counted = if (types.isEmpty()) "callsRemembered.size" else "callsRemembered($anys)"

        output.appendTextIndented(
            indent = indent,
            text = """
            fun callsRemembered(): Int = $counted
            """.trimIndent()
        )
    }
}
