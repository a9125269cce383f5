/*
 * Exercises the per-arity mocks behind ShopMock's members: result mocks set with answersWith,
 * answersWithSequence, does and throws; Unit mocks with does, throws and doesNothing;
 * callsRemembered with and without predicates; per-member reset; and asFunction. Each test builds
 * a fresh ShopMock and mostly stubs through shop.mock after construction.
 */
package dev.brariza.simplekmock

import dev.brariza.simplekmock.sample.ShopMock
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

/** The per-arity mocks, reached through a class mock's members. */
class MockTest {
    @Test
    fun `a result mock throws until set, then answers as stubbed`() {
        val shop = ShopMock()
        // total returns Long and was never stubbed, so it throws.
        assertFailsWith<MockNotSetException> { shop.total() }
        shop.mock.price answersWith 3
        assertEquals(3, shop.price("tea"))
        shop.mock.total answersWithSequence listOf(1L, 2L)
        assertEquals(listOf(1L, 2L), listOf(shop.total(), shop.total()))
        // Two answers give 1 and then 2; the third call finds the sequence used up.
        assertFailsWith<NoSuchElementException> { shop.total() }
        // The vararg form works like the list form.
        shop.mock.discount.answersWithSequence(10, 20)
        assertEquals(listOf(10, 20), listOf(shop.discount(1, 1), shop.discount(1, 1)))
        shop.mock.discount does { price, percent -> price * (100 - percent) / 100 }
        // does receives the call's arguments: 100 * (100 - 10) / 100 = 90.
        assertEquals(90, shop.discount(100, 10))
        shop.mock.move throws IllegalStateException("closed")
        // throws ignores all three arguments.
        assertFailsWith<IllegalStateException> { shop.move("a", "b", 1) }
    }

    @Test
    fun `a unit mock does nothing, does or throws as set`() {
        val shop = ShopMock()
        val bought = mutableListOf<String>()
        shop.mock.buy does { item, count -> bought += "$count $item" }
        shop.buy("tea", 2)
        assertEquals(listOf("2 tea"), bought)
        shop.mock.restock throws IllegalStateException("closed")
        assertFailsWith<IllegalStateException> { shop.restock("tea") }
        // doesNothing replaces the throwing behaviour set just before.
        shop.mock.restock.doesNothing()
        shop.restock("tea")
    }

    @Test
    fun `calls are remembered and counted by predicates`() {
        // Every non-Unit member called below is stubbed, since an unstubbed one would throw.
        val shop = ShopMock { total answersWith 0; price answersWith 0; discount answersWith 0; move answersWith true }
        shop.clear()
        shop.total()
        shop.restock("tea")
        shop.price("tea")
        shop.buy("tea", 1)
        shop.buy("milk", 2)
        shop.discount(100, 10)
        shop.move("a", "b", 1)
        shop.move("a", "c", 2)
        val counts = with(shop.mock) {
            listOf(clear.callsRemembered(), total.callsRemembered(), restock.callsRemembered(), price.callsRemembered())
        }
        assertEquals(listOf(1, 1, 1, 1), counts)
        assertEquals(2, shop.mock.buy.callsRemembered())
        // One predicate per argument: any() matches every item, and only the milk call has count
        // 2, so 1.
        assertEquals(1, shop.mock.buy.callsRemembered(any()) { it == 2 })
        // Only one discount call had price 100.
        assertEquals(1, shop.mock.discount.callsRemembered({ it == 100 }, any()))
        // A single lambda sees all three arguments at once and matches only the second move.
        assertEquals(1, shop.mock.move.callsRemembered { from, to, count -> from == "a" && to == "c" && count == 2 })
        // Three any() predicates match both move calls.
        assertEquals(2, shop.mock.move.callsRemembered(any(), any(), any()))
    }

    @Test
    fun `reset clears the calls and brings back the throwing default`() {
        val shop = ShopMock { price answersWith 1 }
        shop.price("tea")
        shop.clear()
        shop.mock.price.reset()
        shop.mock.clear.reset()
        assertEquals(0, shop.mock.price.callsRemembered() + shop.mock.clear.callsRemembered())
        assertFailsWith<MockNotSetException> { shop.price("tea") }
        // Unlike the class-level reset, a per-member reset leaves even a Unit mock throwing.
        assertFailsWith<MockNotSetException> { shop.clear() }
    }

    @Test
    fun `a mock serves as a plain function value that is remembered`() {
        val shop = ShopMock { price answersWith 4 }
        // asFunction gives a typed function value; calling it goes through the mock, so each call
        // is counted.
        val price: (String) -> Int = shop.mock.price.asFunction()
        val restock: (String) -> Unit = shop.mock.restock.asFunction()
        assertEquals(4, price("tea"))
        restock("tea")
        assertEquals(listOf(1, 1), listOf(shop.mock.price.callsRemembered(), shop.mock.restock.callsRemembered()))
    }
}
