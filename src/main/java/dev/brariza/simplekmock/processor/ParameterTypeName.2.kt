package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

/**
 * Yields only the simple name, so types sharing a simple name across packages give equal suffixes.
 */
internal object ParameterTypeName : (KSValueParameter) -> CharSequence {
    override fun invoke(parameter: KSValueParameter): CharSequence {
        return parameter.type.resolve().declaration.simpleName.asString()
    }
}
