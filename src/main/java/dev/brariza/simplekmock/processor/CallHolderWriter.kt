package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits a private data class holding one call's arguments. Being a data class, it gets equality by
 * value. With no arguments it is a plain class, as a data class needs at least one property.
 */
internal class CallHolderWriter(
        private val argumentNamesWithTypes: List<Pair<String, String>>,
        private val output: OutputStream,
        private val genericTypes: String
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        // For two arguments this gives "val p0: P0, val p1: P1".
        val valTypedArguments = argumentNamesWithTypes.joinToString(transform = ValTypedArgJoiner)
        val holder = if (valTypedArguments.isEmpty()) "class CallHolder"
                else "data class CallHolder<$genericTypes>($valTypedArguments)"
        output.appendTextIndented(indentHolder, """
            private $holder
        """.trimIndent())
    }
}
