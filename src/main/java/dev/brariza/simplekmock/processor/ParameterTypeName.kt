package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

/**
 * Same as SignatureParameterTypeName: the full nullable type, resolved against the given type
 * parameter names.
 */
internal class ParameterTypeName(
	private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
	private val typeParameterNames: List<String>
) : (KSValueParameter) -> CharSequence {
	override fun invoke(p1: KSValueParameter): CharSequence {
		return visitor.getFullNullableName(p1.type, typeParameterNames)
	}
}
