package dev.brariza.simplekmock

/**
 * Tells whether one argument of a remembered call matches.
 */
typealias Predicate<T> = (T) -> Boolean

/**
 * A predicate that every argument matches.
 */
fun <T> any(): Predicate<T> = { true }
