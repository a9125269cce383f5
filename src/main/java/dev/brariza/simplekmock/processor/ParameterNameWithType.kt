package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

/**
 * Renders "name: Type" with nullability kept; the name is asserted non-null.
 */
internal class ParameterNameWithType(private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor) :
	(KSValueParameter) -> CharSequence {
	override fun invoke(p1: KSValueParameter): CharSequence {
		return p1.name!!.asString() + ": " + visitor.getFullNullableName(p1.type)
	}
}
