/*
 * Emits the mutable behaviour property, whose default lambda ignores every argument and throws
 * MockNotSetException until another behaviour replaces it.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class CallMockWriter(
        private val output: OutputStream,
        private val genericTypes: String,
        private val unusedArgumentsString: String
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        output.appendTextIndented(indentHolder, """
            private var callMock: ($genericTypes) -> R = { $unusedArgumentsString -> throw MockNotSetException() }
        """.trimIndent())
    }
}
