package dev.brariza.simplekmock.processor

import com.google.devtools.ksp.isLocal
import com.google.devtools.ksp.isOpen
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.Modifier

/**
 * Accepts only open, non-sealed, non-local class declarations.
 */
internal object OpenClassFilter : (KSAnnotated) -> Boolean {
  override fun invoke(
      it: KSAnnotated
  ): Boolean =
      it is KSClassDeclaration &&
          it.isOpen() &&
          !it.modifiers.contains(Modifier.SEALED) &&
          !it.isLocal()
}
