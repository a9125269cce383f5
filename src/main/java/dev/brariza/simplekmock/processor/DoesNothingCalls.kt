/*
 * Emits a `mock.X.doesNothing()` line for each open function that returns Unit, and for the set
 * mock of each mutable property, at the indent passed to invoke. Function mock names follow the
 * same overload rule as the declaration writer, so each emitted line names a property that the
 * generated mock declares.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import java.io.OutputStream

internal class DoesNothingCalls(
    private val openFunctions: Sequence<KSFunctionDeclaration>,
    private val output: OutputStream,
    private val openProperties: Sequence<KSPropertyDeclaration>,
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        openFunctions.forEach { function ->
            val returnType = function.returnType!!.resolve()
            // Only the simple name is compared, so any class declaration named Unit counts as
            // Unit.
            val isUnit = returnType.declaration is KSClassDeclaration &&
                    returnType.declaration.simpleName.asString() == "Unit"
            
            // Handle overloaded functions by appending parameter types
            val mockName = if (openFunctions.count { 
                it.simpleName.asString() == function.simpleName.asString() 
            } > 1) {
                // For overloads foo(Int) and foo(String), this gives foo_Int and foo_String; the
                // suffix must match the one built for the declaration.
                function.simpleName.asString() + function.parameters.joinToString(prefix = "_", separator = "_", transform = ParameterTypeNameForDoesNothing)
            } else {
                function.simpleName.asString()
            }
            
            if (isUnit) {
                appendTextIndented(output, indent, "mock.$mockName.doesNothing()")
            }
        }
        // Handle property setters that return Unit
        openProperties.forEach { property ->
            val capitalizedName = property.simpleName.asString().replaceFirstChar { it.uppercase() }
            val hasSetter = property.isMutable
            
            // Read-only properties have only a get mock, which returns a value, so they get no
            // line here.
            if (hasSetter) {
                appendTextIndented(output, indent, "mock.set$capitalizedName.doesNothing()")
            }
        }
    }
}
