/*
 * Writes a whole generated source file: the package line, then a class that is generic over
 * paramSize parameter types plus a result type R. Each member comes from its own writer, passed to
 * indentHolder.indent in the order shown, and that order sets the member order in the output.
 * Every writer takes its strings from the values derived once from paramSize below, so names and
 * types agree across all emitted members.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

internal class NonUnitMockWriter(
        private val output: OutputStream,
        private val packageName: String,
        private val className: String,
        private val paramSize: Int
): (IndentHolder) -> Unit {
    override fun invoke(indentHolder: IndentHolder) {
        // This is written without indentHolder because the package line must come first, ahead of
        // the class header.
        output.appendText("""
            package $packageName

        """.trimIndent())
        // For paramSize 2 this gives [P0, P1]. For 0 it is empty, and the class header becomes
        // class Name<R>.
        val typesList = buildList {
            repeat(paramSize) {
                add("P$it")
            }
        }
        val genericTypes = typesList.joinToString()
        // Names are the lowercased types, p0 and p1, so zip pairs each name with its type by
        // index, giving (p0, P0) and (p1, P1).
        val argumentNamesList = typesList.map { it.lowercase() }
        val argumentNamesWithTypes = argumentNamesList.zip(typesList)
        // every argument is ignored in the default lambda of the generated mock
        val unusedArgumentsString = argumentNamesList.joinToString { "_" }
        // For two arguments this is "p0, p1". It is used both to store a call and to forward it to
        // the behaviour.
        val argumentsAsString = argumentNamesList.joinToString()
        // R is appended last, so paramSize 2 gives the header class Name<P0, P1, R> {.
        output.appendTextIndented(indentHolder, """
            class $className<${(typesList + "R").joinToString()}> {
        """.trimIndent())
        indentHolder.indent(
                CallMockWriter(output, genericTypes, unusedArgumentsString)
        )
        indentHolder.indent(
                WriteCallsRememberedProperty(output, genericTypes)
        )
        indentHolder.indent(
                WriteCallsRememberedPredicate(argumentNamesList, output, genericTypes)
        )
        // The per-argument predicate overload is emitted only with two or more parameters.
        if (paramSize > 1) {
            indentHolder.indent(
                    WriteCallsRememberedPredicates(
                            typesList,
                            argumentNamesWithTypes,
                            output,
                            argumentsAsString
                    )
            )
        }
        indentHolder.indent(
                WriteCallsRememberedAny(typesList, output)
        )
        indentHolder.indent(
                WriteReset(output, unusedArgumentsString)
        )
        indentHolder.indent(
                WriteAnswersWith(output, unusedArgumentsString)
        )
        indentHolder.indent(
                WriteAnswersWithSequence(output, unusedArgumentsString)
        )
        indentHolder.indent(
                WriteVarargAnswersWithSequence(output, unusedArgumentsString)
        )
        indentHolder.indent(
                WriteDoes(output, genericTypes)
        )
        indentHolder.indent(
                WriteAsFunction(output, genericTypes, argumentsAsString)
        )
        indentHolder.indent(
                WriteThrows(output, unusedArgumentsString)
        )
        // The invoke operator relies on the callMock and callsRemembered members written above for
        // its body.
        indentHolder.indent(
                CallFunctionWriter(argumentNamesWithTypes, output, argumentsAsString)
        )
        indentHolder.indent(
                CallHolderWriter(argumentNamesWithTypes, output, genericTypes)
        )
        // Closes the class body opened in the header above and ends the file with a newline.
        output.appendTextIndented(indentHolder, "}\n")
    }
}
