/*
 * Renders a type parameter with its variance label in front when it is covariant or contravariant,
 * such as `out T`. Any other variance gives just the name.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSTypeParameter
import com.google.devtools.ksp.symbol.Variance

internal object SimpleTypeParameterWithVarianceName : (KSTypeParameter) -> CharSequence {
	override fun invoke(typeParameter: KSTypeParameter): CharSequence {
		return when (val variance = typeParameter.variance) {
			Variance.CONTRAVARIANT, Variance.COVARIANT -> variance.label + " " + typeParameter.name.asString()
			else -> typeParameter.name.asString()
		}
	}
}
