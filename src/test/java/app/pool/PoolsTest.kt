/*
 * Exercises Pools. Element pools call the factory when empty and take back released elements up to
 * their capacity, reporting success. Poolable elements' PoolState tracks whether they sit in the
 * pool, and list pools clear each list they are given.
 */
package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoolsTest {
  class Item : Pools.Poolable {
    private val state = PoolState()
    override fun getPoolState() = state
  }

  @Test
  fun poolsMakeElementsWhenEmptyAndHandBackReleasedOnes() {
    var made = 0
    // Capacity 2, with made counting factory calls.
    val pool = Pools.createPool(2) { made++; Item() }
    val a = pool.acquire()
    assertNotSame(a, pool.acquire())
    assertTrue(pool.release(a))
    assertSame(a, pool.acquire())
    // Both acquires on the empty pool called the factory; the third acquire reused a.
    assertEquals(2, made)
    val lists = Pools.createListPool(1)
    @Suppress("UNCHECKED_CAST") val list = lists.acquire() as MutableList<Any>
    list += "x"
    lists.release(list)
    assertSame(list, lists.acquire())
    // The released list was cleared before reuse, which removed the "x".
    assertTrue(list.isEmpty())
  }

  @Test
  fun poolableStateTracksReleaseAndAcquireAndFullPoolDeclines() {
    val pool = Pools.createPool(1) { Item() }
    val fresh = pool.acquire() as Item
    assertFalse(fresh.poolState.isPooled)
    val kept = Item()
    assertTrue(pool.release(kept))
    assertTrue(kept.poolState.isPooled)
    // Full: the pool declines, yet the element was marked pooled before the store was tried.
    assertFalse(pool.release(fresh))
    assertTrue(fresh.poolState.isPooled)
    assertSame(kept, pool.acquire())
    assertFalse(kept.poolState.isPooled)
    val lists = Pools.createListPool(0)
    val list = mutableListOf("y")
    assertFalse(lists.release(list))
    // A list pool with capacity 0 refuses the list but still clears it.
    assertTrue(list.isEmpty())
  }
}
