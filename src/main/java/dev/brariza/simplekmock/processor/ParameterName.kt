/*
 * Maps a value parameter to its declared name, throwing if it has none.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

internal object ParameterName : (KSValueParameter) -> CharSequence {
	override fun invoke(parameter: KSValueParameter): CharSequence {
		return parameter.name!!.asString()
	}
}
