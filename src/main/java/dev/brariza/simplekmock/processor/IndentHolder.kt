package dev.brariza.simplekmock.processor

internal data class IndentHolder(
    val indentLevel: Int
) {

    /**
     * Runs the block once with an [IndentHolder] one indent level deeper.
     */
    fun indent(block: (IndentHolder) -> Unit) {
        repeat(1) {
            // The copy is one level deeper and the receiver's own indentLevel stays unchanged, so
            // nesting restores the outer level on return.
            block(IndentHolder(indentLevel + 1))
        }
    }

}
