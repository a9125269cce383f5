/*
 * Writes a nested `interface Mock` declaration for one class. The header carries the class's type
 * parameters with variance and, only when there are any, a where clause of their bounds. The
 * function members and then the property members are written one indent level deeper by the two
 * writers, and the closing brace goes back to the outer level.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import java.io.OutputStream

internal class ClassMockWriter(
	private val output: OutputStream,
	private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
	private val classDeclaration: KSClassDeclaration,
	private val openFunctions: Sequence<KSFunctionDeclaration>,
	private val openProperties: Sequence<KSPropertyDeclaration>
) : (IndentHolder) -> Unit {
	override fun invoke(indent: IndentHolder) {
		appendTextIndented(output, indent, "interface Mock")
		appendText(output, visitor.getSimpleTypeParametersWithVarianceAsString(classDeclaration))
		if (classDeclaration.typeParameters.isNotEmpty()) {
			appendText(output, " where ")
			appendText(output, visitor.getBoundedTypeParametersAsString(classDeclaration))
		}
		appendText(output, " {")
		indent.indent(FunctionSignatureWriter(openFunctions, visitor, output))
		indent.indent(PropertyWriter(openProperties, visitor, output))
		appendTextIndented(output, indent, "}")
	}
}
