/*
 * Maps a value parameter to the simple name of its resolved type's declaration, for reset-call
 * overload suffixes.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSValueParameter

internal object ParameterTypeNameForReset : (KSValueParameter) -> CharSequence {
    override fun invoke(parameter: KSValueParameter): CharSequence {
        return parameter.type.resolve().declaration.simpleName.asString()
    }
}
