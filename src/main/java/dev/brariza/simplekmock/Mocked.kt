/*
 * Declares a marker annotation allowed only on classes and kept for runtime reflection.
 */
package dev.brariza.simplekmock

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Mocked
