/*
 * Spells a parameter's type through the visitor, given the function's own type parameter names.
 * The signature writer uses it for the Mock type arguments.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

internal class SignatureParameterTypeName(
	private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
	private val typeParameterNames: List<String>
) : (KSValueParameter) -> CharSequence {
	override fun invoke(parameter: KSValueParameter): CharSequence {
		return visitor.getFullNullableName(parameter.type, typeParameterNames)
	}
}
