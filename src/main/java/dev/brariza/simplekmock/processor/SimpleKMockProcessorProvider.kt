/*
 * KSP obtains the processor through create, and the new SimpleKMockProcessor receives only the
 * environment's code generator for writing output files.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

/** Creates the [SimpleKMockProcessor] for KSP. */
class SimpleKMockProcessorProvider : SymbolProcessorProvider {
  override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor =
      SimpleKMockProcessor(environment.codeGenerator)
}
