package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

/**
 * Only the simple declaration name is used, giving short suffixes for overload property names.
 */
internal object SignatureParameterSimpleTypeName : (KSValueParameter) -> CharSequence {
	override fun invoke(p1: KSValueParameter): CharSequence {
		return p1.type.resolve().declaration.simpleName.asString()
	}
}
