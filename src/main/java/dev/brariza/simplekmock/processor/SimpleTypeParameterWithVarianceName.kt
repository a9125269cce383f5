package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSTypeParameter
import com.google.devtools.ksp.symbol.Variance

/**
 * Keeps in/out so the generated interface declares the same variance as the class.
 */
internal object SimpleTypeParameterWithVarianceName : (KSTypeParameter) -> CharSequence {
	override fun invoke(p1: KSTypeParameter): CharSequence {
		return when (val variance = p1.variance) {
			Variance.CONTRAVARIANT, Variance.COVARIANT -> variance.label + " " + p1.name.asString()
			else -> p1.name.asString()
		}
	}
}
