/*
 * Gives the simple name of a parameter's resolved type, which suffixes overloaded mock names.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

internal object SignatureParameterSimpleTypeName : (KSValueParameter) -> CharSequence {
	override fun invoke(parameter: KSValueParameter): CharSequence {
		return parameter.type.resolve().declaration.simpleName.asString()
	}
}
