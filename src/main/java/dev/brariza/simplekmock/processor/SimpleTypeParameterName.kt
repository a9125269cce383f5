/*
 * Maps a type parameter to its bare name, dropping variance and bounds.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSTypeParameter

internal object SimpleTypeParameterName : (KSTypeParameter) -> CharSequence {
	override fun invoke(typeParameter: KSTypeParameter): CharSequence {
		return typeParameter.name.asString()
	}
}
