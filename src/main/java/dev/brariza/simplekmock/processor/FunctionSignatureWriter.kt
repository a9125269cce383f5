/*
 * Emits one `val` member per open function. Each member is typed by a Mock type named from the
 * parameter count followed by 0 for a Unit return or 1 otherwise, with the parameter types and any
 * return type as its type arguments.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import java.io.OutputStream

internal class FunctionSignatureWriter(
	private val openFunctions: Sequence<KSFunctionDeclaration>,
	private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
	private val output: OutputStream
) : (IndentHolder) -> Unit {
	override fun invoke(indent: IndentHolder) {
		for (function in openFunctions) {
			val parameters = function.parameters
			val returnType = function.returnType!!
			val declaration = returnType.resolve().declaration
			// Unit is recognised only by simple name on a resolved class declaration.
			val unitReturn = declaration is KSClassDeclaration && declaration.simpleName.asString() == "Unit"
			// This walks the whole sequence again for each function, so the sequence must be
			// re-iterable.
			val signatureCount = openFunctions.count { it.simpleName.asString() == function.simpleName.asString() }
			// Overloads get their parameter type names appended so the property names stay unique
			val mockName = when {
				// With two `load` functions, `load(id: Int)` becomes `load_Int`.
				signatureCount > 1 -> function.simpleName.asString() + parameters.joinToString("_", "_", transform = SignatureParameterSimpleTypeName)
				else -> function.simpleName.asString()
			}
			val typeParameterNames: List<String> = function.typeParameters.map { it.name.asString() }
			visitor.writeMock(parameters.size, unitReturn)
			// For example, `fun f(a: String): Int` gives `val f: Mock11<String, Int>`, and a Unit
			// `fun g()` gives a bare `val g: Mock00`.
			appendTextIndented(output, indent, "val $mockName: Mock" + parameters.size + if (unitReturn) "0" else "1")
			if (parameters.isNotEmpty()) {
				appendText(output, "<")
				appendText(output, parameters.joinToString(transform = SignatureParameterTypeName(visitor, typeParameterNames)))
				if (!unitReturn) {
					appendText(output, ", " + visitor.getFullNullableName(returnType, typeParameterNames))
				}
				appendText(output, ">")
			} else if (!unitReturn) {
				appendText(output, "<")
				appendText(output, visitor.getFullNullableName(returnType, typeParameterNames))
				appendText(output, ">")
			}
		}
	}
}
