/*
 * Turns a parameter into type text through the visitor, passing the enclosing function's type
 * parameter names. The companion instead gives only the resolved declaration's simple name.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

internal class ParameterTypeName(
	private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
	private val typeParameterNames: List<String>
) : (KSValueParameter) -> CharSequence {
	override fun invoke(parameter: KSValueParameter): CharSequence {
		return visitor.getFullNullableName(parameter.type, typeParameterNames)
	}

	companion object : (KSValueParameter) -> CharSequence {
		override fun invoke(parameter: KSValueParameter): CharSequence {
			return parameter.type.resolve().declaration.simpleName.asString()
		}
	}
}
