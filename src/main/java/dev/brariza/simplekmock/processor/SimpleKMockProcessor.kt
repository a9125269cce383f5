package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.getDeclaredFunctions
import com.google.devtools.ksp.getDeclaredProperties
import com.google.devtools.ksp.isConstructor
import com.google.devtools.ksp.isOpen
import com.google.devtools.ksp.processing.CodeGenerator
import com.google.devtools.ksp.processing.Dependencies
import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.symbol.ClassKind
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSTypeParameter
import com.google.devtools.ksp.symbol.KSTypeReference
import com.google.devtools.ksp.symbol.KSVisitorVoid
import com.google.devtools.ksp.symbol.Variance
import dev.brariza.simplekmock.MockNotSetException
import dev.brariza.simplekmock.Mocked

/**
 * Writes a mock class for each valid open class or interface marked with [Mocked], and the generic
 * per-arity mock classes that it uses.
 */
class SimpleKMockProcessor(private val codeGenerator: CodeGenerator) : SymbolProcessor {
	// KSP refuses a second file of one name, so each per-arity class is written once per run.
	private val mocksWritten = mutableSetOf<String>()

	override fun process(resolver: Resolver): List<KSAnnotated> {
		val symbols = resolver.getSymbolsWithAnnotation(Mocked::class.qualifiedName!!).toList()
		// Symbols that don't validate yet are handed back for a later round.
		symbols.filterNot(InvalidSymbolFilter).filter(OpenClassFilter)
			.forEach { it.accept(SymbolProcessorVisitor(), Unit) }
		return symbols.filter(InvalidSymbolFilter)
	}

	inner class SymbolProcessorVisitor : KSVisitorVoid() {
		override fun visitClassDeclaration(classDeclaration: KSClassDeclaration, data: Unit) {
			val packageName = classDeclaration.packageName.asString()
			val className = classDeclaration.simpleName.asString() + "Mock"
			// getDeclaredFunctions also returns constructors, which can't be overridden. Final
			// members like Counter.fixed are left to the real implementation.
			val openFunctions = classDeclaration.getDeclaredFunctions().filter { it.isOpen() && !it.isConstructor() }
			val openProperties = classDeclaration.getDeclaredProperties().filter { it.isOpen() }
			val typeParameters = typeArguments(classDeclaration.typeParameters.joinToString(transform = SimpleTypeParameterName))
			// Repository<T : Comparable<T>> gives " where T : kotlin.Comparable<T>".
			val whereClause = if (classDeclaration.typeParameters.isEmpty()) "" else " where " + getBoundedTypeParametersAsString(classDeclaration)
			// An interface is implemented, a class is extended through its no-argument constructor.
			val superType = classDeclaration.qualifiedName!!.asString() + typeParameters +
				if (classDeclaration.classKind == ClassKind.INTERFACE) "" else "()"
			// Not aggregating, so the mock depends only on the annotated class's own file.
			val dependencies = Dependencies(false, classDeclaration.containingFile!!)
			codeGenerator.createNewFile(dependencies, packageName, className).use { output ->
				output.appendText("package $packageName\n\nimport dev.brariza.simplekmock.*\n")
				with(output) {
					IndentHolder(0).run {
						// For Shop this gives "class ShopMock(block: ShopMock.Mock.() -> Unit =
						// {}) : dev.brariza.simplekmock.sample.Shop {".
						appendTextIndented("class $className$typeParameters(block: $className.Mock$typeParameters.() -> Unit = {}) : $superType$whereClause {")
						indent {
							ClassMockWriter(output, this@SymbolProcessorVisitor, classDeclaration, openFunctions, openProperties)(this)
							appendTextIndented("val mock: Mock$typeParameters = object : Mock$typeParameters {")
							indent(FunctionMockDeclarations(openFunctions, this@SymbolProcessorVisitor, output))
							indent(PropertyMockDeclarations(openProperties, this@SymbolProcessorVisitor, output))
							appendTextIndented("}\ninit {")
							// The defaults come before the block, so anything the block sets is
							// not overwritten.
							indent(DoesNothingCalls(openFunctions, output, openProperties))
							indent(MockApplyWriter(output))
							// Resetting brings the whole mock back to its freshly built state.
							appendTextIndented("}\nfun reset() {")
							// Reset comes first and the do-nothing defaults are set again after
							// it, or unit functions would throw after reset.
							indent(ResetMockCalls(openFunctions, output, openProperties))
							indent(DoesNothingCalls(openFunctions, output, openProperties))
							appendTextIndented("}")
							openFunctions.forEach { function ->
								val name = function.simpleName.asString()
								// A suffix is added only for overloaded names: put(Int) and
								// put(String) become put_Int and put_String, while echo keeps its
								// name.
								val mockName = if (openFunctions.count { it.simpleName.asString() == name } > 1) {
									name + function.parameters.joinToString(prefix = "_", separator = "_", transform = ParameterTypeName)
								} else {
									name
								}
								val parameters = function.parameters.joinToString(transform = ParameterNameWithType(this@SymbolProcessorVisitor))
								// A function declaration always has a return type reference, even
								// when it is implied Unit.
								val returnType = getFullNullableName(function.returnType!!)
								// The mock holds a generic function's own type parameters as kotlin.Any?, so the
								// result is cast back.
								val (generic, cast) = if (function.typeParameters.isEmpty()) "" to "" else
									"<${function.typeParameters.joinToString(transform = SimpleTypeParameterName)}> " to " as $returnType"
								val arguments = function.parameters.joinToString(transform = ParameterName)
								appendTextIndented("override fun $generic$name($parameters): $returnType = mock.$mockName($arguments)$cast")
							}
							openProperties.forEach { property ->
								val capitalizedName = property.simpleName.asString().replaceFirstChar { it.uppercase() }
								val kind = if (property.isMutable) "var" else "val"
								appendTextIndented("override $kind ${property.simpleName.asString()}: ${getFullNullableName(property.type)}")
								indent {
									appendTextIndented("get() = mock.get$capitalizedName()")
									// Only a var gets a setter, so a val has no set mock.
									if (property.isMutable) appendTextIndented("set(value) = mock.set$capitalizedName(value)")
								}
							}
						}
						appendTextIndented("}\n")
					}
				}
			}
		}

		/**
		 * Makes sure that the per-arity class Mock<paramSize><0 for Unit, else 1> is written.
		 */
		fun writeMock(paramSize: Int, isUnit: Boolean) {
			// Buy(item, count) uses Mock20 and discount(price, percent) uses Mock21.
			val className = "Mock$paramSize${if (isUnit) 0 else 1}"
			// add returns false when the name is already in the set, so the file is not written
			// again.
			if (!mocksWritten.add(className)) return
			// The mocks sit beside MockNotSetException, Predicate and any(), which they use unimported.
			val packageName = MockNotSetException::class.java.packageName
			// Aggregating with no files, since one per-arity class serves every mocked class.
			codeGenerator.createNewFile(Dependencies(true), packageName, className).use { output ->
				val writer = if (isUnit) UnitMockInitializer(output, packageName, className, paramSize)
				else NonUnitMockWriter(output, packageName, className, paramSize)
				writer(IndentHolder(0))
			}
		}

		/**
		 * The fully qualified type with its type arguments and nullability; the type parameters named
		 * in typeParameterNames become kotlin.Any?.
		 */
		fun getFullNullableName(typeReference: KSTypeReference, typeParameterNames: List<String> = emptyList()): String {
			val type = typeReference.resolve()
			val declaration = type.declaration
			// Type parameters have no qualified name, so they are written by their simple name.
			if (declaration is KSTypeParameter) {
				if (declaration.name.asString() in typeParameterNames) return "kotlin.Any?"
				return declaration.name.asString() + if (type.isMarkedNullable) "?" else ""
			}
			val arguments = type.arguments.joinToString { argument ->
				when (argument.variance) {
					// A star projection has no type argument to resolve.
					Variance.STAR -> "*"
					Variance.INVARIANT -> getFullNullableName(argument.type!!, typeParameterNames)
					else -> argument.variance.label + " " + getFullNullableName(argument.type!!, typeParameterNames)
				}
			}
			// Map<String, T?> gives "kotlin.collections.Map<kotlin.String, T?>".
			return declaration.qualifiedName!!.asString() + typeArguments(arguments) + if (type.isMarkedNullable) "?" else ""
		}

		fun getSimpleTypeParametersWithVarianceAsString(classDeclaration: KSClassDeclaration): String =
			typeArguments(classDeclaration.typeParameters.joinToString(transform = SimpleTypeParameterWithVarianceName))

		/**
		 * Each type parameter with each of its bounds, kotlin.Any? where it has none.
		 */
		fun getBoundedTypeParametersAsString(classDeclaration: KSClassDeclaration): String =
			classDeclaration.typeParameters.flatMap { typeParameter ->
				typeParameter.bounds.map { getFullNullableName(it) }.ifEmpty { sequenceOf("kotlin.Any?") }
					.map { bound -> "${typeParameter.name.asString()} : $bound" }
			}.joinToString()
	}
}
