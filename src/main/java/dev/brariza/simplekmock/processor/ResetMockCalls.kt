/*
 * Emits a `reset()` call for every mock the generated class declares. That means one call per open
 * function, one get reset per property, and a set reset for each mutable property.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import java.io.OutputStream

internal class ResetMockCalls(
    private val openFunctions: Sequence<KSFunctionDeclaration>,
    private val output: OutputStream,
    private val openProperties: Sequence<KSPropertyDeclaration>,
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        openFunctions.forEach { function ->
            // Handle overloaded functions by appending parameter types
            val mockName = if (openFunctions.count { 
                it.simpleName.asString() == function.simpleName.asString() 
            } > 1) {
                // Overloaded names get the same underscore-joined parameter type suffix as the
                // declarations, so foo(Int) resets foo_Int.
                function.simpleName.asString() + function.parameters.joinToString(prefix = "_", separator = "_", transform = ParameterTypeNameForReset)
            } else {
                function.simpleName.asString()
            }
            // Every function is reset regardless of return type, unlike doesNothing, which covers
            // Unit functions only.
            appendTextIndented(output, indent, "mock.$mockName.reset()")
        }
        // Reset property mocks
        openProperties.forEach { property ->
            val capitalizedName = property.simpleName.asString().replaceFirstChar { it.uppercase() }
            val hasSetter = property.isMutable
            // Reset get mock
            appendTextIndented(output, indent, "mock.get$capitalizedName.reset()")
            // Reset set mock if property has a setter
            if (hasSetter) {
                appendTextIndented(output, indent, "mock.set$capitalizedName.reset()")
            }
        }
    }
}
