package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal data class IndentHolder(
    val indentLevel: Int
) {

    /**
     * Runs the block once with an [IndentHolder] one indent level deeper.
     */
    fun indent(block: IndentHolder.() -> Unit) {
        // The copy is one level deeper and the receiver's own indentLevel stays unchanged, so
        // nesting restores the outer level on return.
        block(IndentHolder(indentLevel + 1))
    }

    /**
     * Starts a new line at this holder's indent level for every line of the text.
     */
    fun OutputStream.appendTextIndented(text: String) = appendTextIndented(this@IndentHolder, text)

}
