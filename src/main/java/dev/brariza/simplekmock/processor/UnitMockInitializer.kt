/*
 * Emits Kotlin source for a generic mock class of a Unit-returning function with paramSize type
 * parameters named P0 to P(n-1). invoke writes the package line, then the class header, then each
 * member inside its own indent block, and finally the closing brace. The generated class keeps a
 * replaceable callMock lambda that throws MockNotSetException until it is stubbed. It records
 * every invocation in callsRemembered and offers counting, stubbing, reset and conversion helpers.
 * WriteCallsRememberedProperty, WriteCallsRememberedAny and CallHolderWriter each write part of
 * the body to the same output stream.
 */
package dev.brariza.simplekmock.processor

import java.io.OutputStream

/**
 * Writes the source of a mock for a function returning `Unit`.
 *
 * @property output The [OutputStream] to write generated Kotlin source code to.
 * @property packageName The package declared at the top of the generated file.
 * @property className The name of the generated class.
 * @property paramSize The number of parameters of the mocked function, one type parameter each.
 */
internal class UnitMockInitializer(
    private val output: OutputStream,
    private val packageName: String,
    private val className: String,
    private val paramSize: Int
) : (IndentHolder) -> Unit {
  @Suppress("LongMethod")
  override fun invoke(
      initIndentation: IndentHolder,
  ): Unit =
      with(output) {
        initIndentation.run {
          output.appendText(
              """
              package $packageName

              """.trimIndent()
          )

          val types = buildList {
            for (index in 0 until paramSize) {
              // The names run P0, P1, ... P(n-1); paramSize 0 gives an empty list and a class with
              // no type parameters.
              add("P$index")
            }
          }
          val typesAsString = types.joinToString()
          // Argument names are the lowercase type names, so for paramSize 2 typesAsString is "P0,
          // P1" and argumentsAsString is "p0, p1".
          val arguments = types.map { type -> type.lowercase() }
          val typedArguments = arguments.zip(types)
          // Placeholders for lambdas that ignore their arguments.
          val unusedArguments = arguments.joinToString { "_" }
          val argumentsAsString = arguments.joinToString()
          appendTextIndented(
              """
              class $className${typeArguments(typesAsString)} {
              """.trimIndent()
          )
          indent {
            // Until does, doesNothing or throws replaces callMock, calling the mock fails with
            // MockNotSetException. With paramSize 0 the lambda has an empty parameter list before
            // its arrow.
            appendTextIndented(
                """
                private var callMock: ($typesAsString) -> Unit = { $unusedArguments -> throw MockNotSetException() }
                """.trimIndent()
            )
          }
          indent(WriteCallsRememberedProperty(output, typesAsString))
          indent {
            // Each argument name is mapped through ArgumentsOnIt to build the argument list that
            // count passes to the predicate for every recorded call.
            val argumentsOnIt = arguments.joinToString(transform = ArgumentsOnIt)
            appendTextIndented(
                """
                private fun callsRemembered(predicate: ($typesAsString) -> Boolean): Int =
                    callsRemembered.count { predicate($argumentsOnIt) }
                """.trimIndent()
            )
          }
          // With a single parameter this overload would take the same (P0) -> Boolean parameter as
          // the private callsRemembered(predicate) above and clash with it.
          if (paramSize > 1) {
            indent {
              val predicateArguments =
                  types.joinToString { type -> "${type.lowercase()}Predicate: ($type) -> Boolean" }
              // For two parameters this yields p0Predicate(p0) && p1Predicate(p1), so a call
              // counts only when every predicate matches.
              val andPredicates =
                  typedArguments
                      .joinToString(
                          separator = " && "
                      ) { (argument, _) -> "${argument}Predicate($argument)" }
              appendTextIndented(
                  """
                  fun callsRemembered($predicateArguments): Int = callsRemembered { $argumentsAsString -> 
                      $andPredicates
                  }
                  """.trimIndent()
              )
            }
          }
          indent(WriteCallsRememberedAny(types, output))
          indent {
            // reset clears the recorded calls and restores the throwing default, returning the
            // mock to its state after construction.
            appendTextIndented(
                """
                fun reset() {
                    callsRemembered.clear()
                    callMock = { $unusedArguments -> throw MockNotSetException() }
                }
                """.trimIndent()
            )
          }
          indent {
            appendTextIndented(
                """
                fun doesNothing() {
                    callMock = { $unusedArguments ->  }
                }
                """.trimIndent()
            )
          }
          indent {
            appendTextIndented(
                """
                infix fun does(mock: ($typesAsString) -> Unit) {
                    callMock = mock
                }
                """.trimIndent()
            )
          }
          indent {
            appendTextIndented(
                """
                infix fun throws(exception: Exception) {
                    callMock = { $unusedArguments -> throw exception }
                }
                """.trimIndent()
            )
          }
          indent {
            val typedArgumentsAsString =
                typedArguments.joinToString { (argument, type) -> "$argument: $type" }
            // The call is recorded before callMock runs, so calls whose stub throws are still
            // counted.
            appendTextIndented(
                """
                operator fun invoke($typedArgumentsAsString) {
                    callsRemembered.add(CallHolder($argumentsAsString))
                    callMock($argumentsAsString)
                }
                """.trimIndent()
            )
          }
          indent {
            val typedArgumentsAsString =
                typedArguments.joinToString { (argument, type) -> "$argument: $type" }
            val names = typedArguments.joinToString { (argument, _) -> argument }
            // The returned lambda forwards to invoke, so calls through it are recorded and follow
            // any stubbing done later.
            appendTextIndented(
                """
                fun asFunction(): ($typesAsString) -> Unit = { $typedArgumentsAsString -> this($names) }
                """.trimIndent()
            )
          }
          // Writes the nested CallHolder type that invoke instantiates once per call.
          indent(CallHolderWriter(typedArguments, output, typesAsString))
          // Written outside any indent block, so the class's closing brace sits at the outer
          // level.
          appendTextIndented("}\n")
        }
      }
}
