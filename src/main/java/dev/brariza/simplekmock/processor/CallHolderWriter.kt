package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Emits a private data class holding one call's arguments. Being a data class, it gets equality by
 * value.
 */
internal class CallHolderWriter(
        private val argumentNamesWithTypes: List<Pair<String, String>>,
        private val output: OutputStream,
        private val genericTypes: String
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        // For two arguments this gives "val p0: P0, val p1: P1".
        val valTypedArguments = argumentNamesWithTypes.joinToString(transform = ValTypedArgJoiner)
        output.appendTextIndented(indentHolder, """
            private data class CallHolder<$genericTypes>($valTypedArguments)
        """.trimIndent())
    }
}
