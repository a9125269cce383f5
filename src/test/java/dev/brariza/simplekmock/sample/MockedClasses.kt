/*
 * Declares the sample types the processor sees through @Mocked: an interface with overloads, a
 * generic function and properties, an open class with a final member, an abstract class, a bounded
 * generic interface, and kinds that get no mock.
 */
package dev.brariza.simplekmock.sample

import dev.brariza.simplekmock.Mocked

@Mocked
interface Shop {
    fun clear()
    fun total(): Long
    fun restock(item: String)
    fun price(item: String): Int
    fun buy(item: String, count: Int)
    fun discount(price: Int, percent: Int): Int
    fun move(from: String, to: String, count: Int): Boolean
    /**
     * These two overloads share a name, so their mocks take type suffixes.
     */
    fun put(value: Int): Boolean
    fun put(value: String): Boolean
    fun <T> echo(value: T): T
    val name: String
    var open: Boolean
}

@Mocked
open class Counter {
    open fun next(): Int = 0
    open fun log(message: String) {}
    fun fixed(): Int = 1
}

@Mocked
abstract class Describer {
    abstract fun describe(value: Int?): String?
}

@Mocked
interface Repository<T : Comparable<T>> {
    fun save(item: T): List<T>?
    fun find(keys: Map<String, T?>): T?
}

@Mocked
class FinalThing

@Mocked
sealed class SealedThing

fun localThing(): Any {
    @Mocked
    open class LocalThing
    return LocalThing()
}

/** Refers to a mock that is generated in the first round, so it waits for a later one. */
@Mocked
interface CounterFactory {
    fun create(): CounterMock
}
