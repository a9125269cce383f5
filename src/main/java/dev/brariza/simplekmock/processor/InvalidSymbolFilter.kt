/*
 * Predicate that is true exactly when KSP's validate() reports the symbol as not valid.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.validate

internal object InvalidSymbolFilter : (KSAnnotated) -> Boolean {
  override fun invoke(
      symbol: KSAnnotated
  ): Boolean =
      !symbol.validate()
}
