/*
 * Writes mock members for each open property. Every property gets a `get` member typed `Mock01` of
 * its type, and only mutable ones add a `set` member typed `Mock10`.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import java.io.OutputStream

internal class PropertyWriter(
	private val openProperties: Sequence<KSPropertyDeclaration>,
	private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
	private val output: OutputStream
) : (IndentHolder) -> Unit {
	override fun invoke(indent: IndentHolder) {
		for (property in openProperties) {
			val typeName = visitor.getFullNullableName(property.type)
			// `count` yields `getCount` and `setCount`.
			val name = property.simpleName.asString().replaceFirstChar { it.uppercase() }
			appendTextIndented(output, indent, "val get$name: Mock01<" + typeName + ">")
			if (property.isMutable) appendTextIndented(output, indent, "val set$name: Mock10<" + typeName + ">")
		}
	}
}
