/*
 * Checks the generated class mocks end to end: each test builds a sample's mock, sometimes
 * stubbing members in the constructor block, then calls the overridden members and asserts
 * results, remembered call counts or that no class was generated. The block runs against the inner
 * Mock, so stubs carry mock member names: a property getter is get plus the capitalized name, and
 * overloads add their parameter type names after an underscore.
 */
package dev.brariza.simplekmock

import dev.brariza.simplekmock.sample.CounterFactoryMock
import dev.brariza.simplekmock.sample.CounterMock
import dev.brariza.simplekmock.sample.DescriberMock
import dev.brariza.simplekmock.sample.RepositoryMock
import dev.brariza.simplekmock.sample.ShopMock
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

/** The class mocks that KSP, running this processor, wrote for the classes in the sample package. */
class ClassMockTest {
    @Test
    fun `open classes, abstract classes and interfaces get a mock, final, sealed and local ones none`() {
        val counter = CounterMock { next answersWith 7 }
        assertEquals(7, counter.next())
        // fixed is final in Counter, so the mock doesn't override it and the real body's 1 comes
        // back.
        assertEquals(1, counter.fixed())
        assertNull(DescriberMock { describe does { it?.toString() } }.describe(null))
        assertEquals("corner", ShopMock { getName answersWith "corner" }.name)
        for (skipped in listOf("FinalThing", "SealedThing", "LocalThing")) {
            // No mock class is generated for these three, so looking one up by name throws.
            assertFailsWith<ClassNotFoundException> { Class.forName("dev.brariza.simplekmock.sample.${skipped}Mock") }
        }
    }

    @Test
    fun `a class that refers to a mock not yet written waits for a later round`() {
        val counter = CounterMock()
        // create returns the generated CounterMock type; the stub hands back that very instance.
        assertSame(counter, CounterFactoryMock { create answersWith counter }.create())
    }

    @Test
    fun `a generic interface keeps its bounds, nullable and parameterized types`() {
        // T is String here, so find takes a Map<String, String?> and may answer null.
        val repository = RepositoryMock<String> { save does { listOf(it, it) }; find answersWith null }
        assertEquals(listOf("a", "a"), repository.save("a"))
        assertNull(repository.find(mapOf("key" to null)))
    }

    @Test
    fun `overloads and generic functions each reach their own mock`() {
        // The overloads become put_Int and put_String; echo is generic and its result is cast
        // back, so one stub serves both String and Int.
        val shop = ShopMock { put_Int answersWith true; put_String answersWith false; echo does { it } }
        assertEquals(listOf(true, false), listOf(shop.put(1), shop.put("one")))
        assertEquals("x", shop.echo("x"))
        assertEquals(1, shop.echo(1))
    }

    @Test
    fun `a var's setter calls are remembered`() {
        val shop = ShopMock { getOpen answersWith true }
        shop.open = false
        // Setting goes only to the setOpen mock, so the getter stub still answers true.
        assertTrue(shop.open)
        assertEquals(1, shop.mock.setOpen.callsRemembered())
    }

    @Test
    fun `unit functions do nothing by default, and reset clears every member but keeps that`() {
        val shop = ShopMock { price answersWith 1; getName answersWith "corner" }
        // log is a Unit member that was never stubbed, yet the call returns without throwing.
        CounterMock().log("started")
        shop.price("tea")
        shop.clear()
        shop.open = true
        shop.reset()
        assertEquals(0, shop.mock.price.callsRemembered() + shop.mock.clear.callsRemembered() + shop.mock.setOpen.callsRemembered())
        // After reset, non-Unit members and getters throw again until stubbed anew.
        assertFailsWith<MockNotSetException> { shop.price("tea") }
        assertFailsWith<MockNotSetException> { shop.name }
        // Unit members and setters still do nothing after the class-level reset, so these calls
        // don't throw.
        shop.clear()
        shop.open = false
    }
}
