package com.jalderix.nitro.nitrofetch;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cache and deduplication of in-flight responses.
 */
public final class ResponseCache {
  /** In-flight request futures by key. */
  private static final ConcurrentHashMap inFlightRequests = new ConcurrentHashMap();

  /** Completed responses with their completion time, consumed by getCachedResponse. */
  private static final ConcurrentHashMap completedResponses = new ConcurrentHashMap();

  public static final ResponseCache INSTANCE = new ResponseCache();
  private ResponseCache() {
  }

  /**
   * Atomically registers [future] as the in-flight request for [key] if none exists; otherwise
   * returns the existing in-flight future for piggybacking.
   */
  public final synchronized CompletableFuture joinOrRegister(String key, CompletableFuture future) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(future, "future");
    // putIfAbsent makes registration atomic. Only the first caller for a key gets null back and
    // owns the request, and later callers get the owner's future.
    CompletableFuture existing = (CompletableFuture) inFlightRequests.putIfAbsent(key, future);
    if (existing == null) {
      // Only the owner attaches cleanup, so the entry leaves the map however the future finishes,
      // including by cancel or failure.
      future.whenComplete((r, t) -> removeInFlight(key, future, (NitroResponse) r, (Throwable) t));
    }
    return existing;
  }

  public final void cancelAll() {
    Iterable futures;
    synchronized (this) {
      // Copy the futures before clearing, because after the clear nothing is left to cancel.
      futures = CollectionsKt.toList(inFlightRequests.values());
      inFlightRequests.clear();
      completedResponses.clear();
    }
    for (CompletableFuture future : (Iterable<CompletableFuture>) futures) {
      // Cancelling runs outside the lock.
      future.cancel(false);
    }
  }

  public final void storeResponse(String key, NitroResponse value, CompletableFuture future) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(future, "future");
    synchronized (this) {
      // The two-argument remove succeeds only while this future is still registered, so a stale or
      // cancelled request stores nothing and is not completed here.
      if (!inFlightRequests.remove(key, future)) {
        return;
      }
      // The entry is stored before the future completes, so a waiter woken by completion can
      // already find it.
      completedResponses.put(key, new CachedEntry(value, System.currentTimeMillis()));
    }
    // Completion runs outside the lock, so dependent callbacks never hold it.
    future.complete(value);
  }

  /**
   * Completes exceptionally only when {@code future} is still the registered future for {@code key}.
   */
  public final void failRequest(String key, Throwable t, CompletableFuture future) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(t, "t");
    Intrinsics.checkNotNullParameter(future, "future");
    if (inFlightRequests.remove(key, future)) {
      future.completeExceptionally(t);
    }
  }

  public final CompletableFuture getInFlight(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return (CompletableFuture) inFlightRequests.get(key);
  }

  /** Consumes the entry on first read; returns the response only while it is within maxAgeMs. */
  public final NitroResponse getCachedResponse(String key, long maxAgeMs) {
    Intrinsics.checkNotNullParameter(key, "key");
    // The entry is removed even when expired, so a second read always returns null.
    CachedEntry entry = (CachedEntry) completedResponses.remove(key);
    if (entry == null) {
      return null;
    }
    long age = System.currentTimeMillis() - entry.getTimestampMs();
    // A maxAgeMs of zero or below disables reuse. With maxAgeMs 5000, age 5000 still hits and age
    // 5001 misses.
    return (maxAgeMs <= 0 || age > maxAgeMs) ? null : entry.getResponse();
  }

  /**
   * Peek without consuming; checks whether the entry for [key] is still within maxAgeMs.
   */
  public final boolean isFresh(String key, long maxAgeMs) {
    Intrinsics.checkNotNullParameter(key, "key");
    CachedEntry entry = (CachedEntry) completedResponses.get(key);
    if (entry == null) {
      return false;
    }
    long age = System.currentTimeMillis() - entry.getTimestampMs();
    // Same freshness rule as getCachedResponse, but the entry stays in place.
    return maxAgeMs > 0 && age <= maxAgeMs;
  }

  /**
   * Removal by identity leaves a newer future registered under the same key untouched.
   */
  private static final Unit removeInFlight(String key, CompletableFuture future, NitroResponse r, Throwable t) {
    inFlightRequests.remove(key, future);
    return Unit.INSTANCE;
  }
}
