/*
 * Declares mocks for each open property. A no-argument get mock returns the property type, and for
 * mutable properties a one-argument set mock returning Unit takes that same type.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import java.io.OutputStream

internal class PropertyMockDeclarations(
    private val openProperties: Sequence<KSPropertyDeclaration>,
    private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
    private val output: OutputStream,
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        openProperties.forEach { property ->
            val propertyType = visitor.getFullNullableName(property.type)
            // Only the first letter is capitalised, so a property named count yields getCount and
            // setCount, the same names the reset and doesNothing writers refer to.
            val capitalizedName = property.simpleName.asString().replaceFirstChar { it.uppercase() }
            val hasSetter = property.isMutable
            
            // Mock for get operation (no parameters, returns propertyType)
            appendTextIndented(
                output,
                indent,
                "override val get$capitalizedName = Mock01<$propertyType>()",
            )
            
            // Mock for set operation (one parameter of propertyType, returns Unit)
            if (hasSetter) {
                appendTextIndented(
                    output,
                    indent,
                    "override val set$capitalizedName = Mock10<$propertyType>()",
                )
            }
        }
    }
}
