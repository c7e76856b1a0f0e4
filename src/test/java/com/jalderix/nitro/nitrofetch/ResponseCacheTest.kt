/*
 * Tests ResponseCache's request sharing. joinOrRegister makes the first future for a key its owner
 * and returns it to later callers. storeResponse completes the owner and keeps the response for a
 * single read, while failRequest and cancelAll end in-flight requests. The state is shared, so
 * clear cancels everything before each test.
 */
package com.jalderix.nitro.nitrofetch

import java.io.IOException
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ResponseCacheTest {
  private val cache = ResponseCache.INSTANCE
  private val response = NitroResponse("https://a.test", 200.0, "OK", true, false, arrayOf(NitroHeader("a", "b")), "body", null)

  @Before
  fun clear() = cache.cancelAll()

  @Test
  fun firstCallerOwnsTheRequestAndItsResponseIsHandedOutOnce() {
    val owner = CompletableFuture<NitroResponse>()
    // null means this caller owns the request.
    assertNull(cache.joinOrRegister("k", owner))
    // A later caller gets the owner's future to wait on.
    assertSame(owner, cache.joinOrRegister("k", CompletableFuture<NitroResponse>()))
    cache.storeResponse("k", response, owner)
    assertSame(response, owner.getNow(null))
    assertNull(cache.getInFlight("k"))
    // isFresh does not consume the entry, but getCachedResponse hands it out once and removes it.
    assertTrue(cache.isFresh("k", 60_000))
    assertTrue(cache.isFresh("k", 60_000))
    assertSame(response, cache.getCachedResponse("k", 60_000))
    assertNull(cache.getCachedResponse("k", 60_000))
    assertFalse(cache.isFresh("k", 60_000))
  }

  @Test
  fun freshnessEndsAfterMaxAgeAndIsOffForZeroOrLess() {
    @Suppress("UNCHECKED_CAST")
    val completed = ResponseCache::class.java.getDeclaredField("completedResponses")
      .apply { isAccessible = true }.get(null) as MutableMap<String, CachedEntry>
    // Writes an entry ten seconds old straight into the private static map, so age can be tested
    // without waiting.
    completed["old"] = CachedEntry(response, System.currentTimeMillis() - 10_000)
    assertTrue(cache.isFresh("old", 60_000))
    // An age of 10 seconds exceeds a maxAge of 5 seconds.
    assertFalse(cache.isFresh("old", 5_000))
    assertNull(cache.getCachedResponse("old", 5_000))
    assertNull(cache.getCachedResponse("old", 60_000)) // the stale read consumed it
    completed["new"] = CachedEntry(response, System.currentTimeMillis() + 60_000) // age below zero
    // A maxAge of zero turns freshness off, even for an entry dated in the future.
    assertFalse(cache.isFresh("new", 0))
    assertNull(cache.getCachedResponse("new", 0))
  }

  @Test
  fun failCancelAndStaleFuturesEndRequestsAndStoreNothing() {
    val owner = CompletableFuture<NitroResponse>()
    cache.joinOrRegister("k", owner)
    val stale = CompletableFuture<NitroResponse>()
    // A future that is not the registered owner is ignored by both calls: it is not completed,
    // nothing is stored and the owner stays in flight.
    cache.failRequest("k", IOException(), stale)
    cache.storeResponse("k", response, stale)
    assertFalse(stale.isDone)
    assertFalse(cache.isFresh("k", 60_000))
    assertSame(owner, cache.getInFlight("k"))

    // Failing with the owner completes it exceptionally and frees the key.
    cache.failRequest("k", IOException("down"), owner)
    assertTrue(owner.isCompletedExceptionally)
    assertNull(cache.getInFlight("k"))

    val next = CompletableFuture<NitroResponse>()
    assertNull(cache.joinOrRegister("k", next))
    // cancelAll cancels in-flight futures and frees their keys, and a later store for the
    // cancelled future stores nothing.
    cache.cancelAll()
    assertTrue(next.isCancelled)
    assertNull(cache.getInFlight("k"))
    cache.storeResponse("k", response, next)
    assertFalse(cache.isFresh("k", 60_000))

    val dropped = CompletableFuture<NitroResponse>()
    cache.joinOrRegister("k", dropped)
    dropped.cancel(false) // however the owner's future ends, its key is free again
    assertNull(cache.getInFlight("k"))
  }
}
