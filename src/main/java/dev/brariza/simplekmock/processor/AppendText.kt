package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Writes the text on the current line.
 */
internal fun OutputStream.appendText(text: String) = write(text.toByteArray())

/**
 * Both functions compile to appendText(OutputStream, String) on the JVM, so this one needs another
 * JVM name to avoid a clash.
 */
@JvmName("appendTextTo")
internal fun appendText(output: OutputStream, text: String) = output.appendText(text)

/**
 * Starts a new line at the holder's indent level for every line of the text.
 */
internal fun OutputStream.appendTextIndented(indent: IndentHolder, text: String) =
    appendText(text.lines().joinToString("") { "\n" + "    ".repeat(indent.indentLevel) + it })

/**
 * This needs another JVM name for the same signature clash as appendText.
 */
@JvmName("appendTextIndentedTo")
internal fun appendTextIndented(output: OutputStream, indent: IndentHolder, text: String) =
    output.appendTextIndented(indent, text)

/**
 * Wraps type names in angle brackets; with none, there are no brackets either.
 */
internal fun typeArguments(types: String) = if (types.isEmpty()) "" else "<$types>"
