/*
 * Renders a parameter as its name, a colon and a space, then the type text the visitor builds; an
 * unnamed parameter throws.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

internal class ParameterNameWithType(private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor) :
	(KSValueParameter) -> CharSequence {
	override fun invoke(parameter: KSValueParameter): CharSequence {
		return parameter.name!!.asString() + ": " + visitor.getFullNullableName(parameter.type)
	}
}
