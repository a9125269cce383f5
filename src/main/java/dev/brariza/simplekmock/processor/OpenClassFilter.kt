/*
 * Predicate that accepts a symbol only if it is a class declaration that is open, not sealed and
 * not local; every other kind of symbol yields false.
 */
package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.isLocal
import com.google.devtools.ksp.isOpen
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.Modifier

internal object OpenClassFilter : (KSAnnotated) -> Boolean {
  override fun invoke(
      symbol: KSAnnotated
  ): Boolean =
      symbol is KSClassDeclaration &&
          symbol.isOpen() &&
          !symbol.modifiers.contains(Modifier.SEALED) &&
          !symbol.isLocal()
}
