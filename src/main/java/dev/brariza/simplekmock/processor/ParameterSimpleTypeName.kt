/*
 * Maps a parameter to the simple name of its resolved type's declaration, without package or type
 * arguments.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

internal object ParameterSimpleTypeName : (KSValueParameter) -> CharSequence {
	override fun invoke(parameter: KSValueParameter): CharSequence {
		return parameter.type.resolve().declaration.simpleName.asString()
	}
}
