/*
 * Writes one `override val` mock property for each open function. It chooses a MockNM class, where
 * N is the parameter count and M is 0 for a Unit return or 1 otherwise. Before each declaration,
 * it passes that arity and return kind to the visitor through writeMock. The type arguments list
 * the parameter types first, then the return type when it is not Unit.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import java.io.OutputStream

internal class FunctionMockDeclarations(
    private val openFunctions: Sequence<KSFunctionDeclaration>,
    private val visitor: SimpleKMockProcessor.SymbolProcessorVisitor,
    private val output: OutputStream,
) : (IndentHolder) -> Unit {
    override fun invoke(indent: IndentHolder) {
        openFunctions.forEach { function ->
            val parameters = function.parameters
            val returnType = function.returnType!!
            // A return type that doesn't resolve to a class declaration leaves returnClass null,
            // so it is treated as non-Unit.
            val returnClass = returnType.resolve().declaration as? KSClassDeclaration
            val isUnitReturn = returnClass?.simpleName?.asString() == "Unit"
            
            // Handle overloaded functions by appending parameter types
            val mockName = if (openFunctions.count { 
                it.simpleName.asString() == function.simpleName.asString() 
            } > 1) {
                function.simpleName.asString() + parameters.joinToString(prefix = "_", separator = "_", transform = ParameterTypeName)
            } else {
                function.simpleName.asString()
            }
            
            // Get type parameter names from the function
            val typeParameterNames = function.typeParameters.map { it.name.asString() }
            
            visitor.writeMock(parameters.size, isUnitReturn)
            
            appendTextIndented(
                output,
                indent,
                "override val $mockName = Mock${parameters.size}${if (isUnitReturn) 0 else 1}",
            )
            // For example, fun find(id: Int, name: String): User becomes Mock21 with the two
            // parameter types followed by User as type arguments. A Unit function with no
            // parameters becomes plain Mock00().
            if (parameters.isNotEmpty()) {
                output.appendText("<")
                output.appendText(parameters.joinToString { visitor.getFullNullableName(it.type, typeParameterNames) })
                if (!isUnitReturn) {
                    output.appendText(", ${visitor.getFullNullableName(returnType, typeParameterNames)}")
                }
                output.appendText(">")
            } else if (!isUnitReturn) {
                output.appendText("<")
                output.appendText(visitor.getFullNullableName(returnType, typeParameterNames))
                output.appendText(">")
            }
            output.appendText("()")
        }
    }
}
