/*
 * Immutable pairing of a NitroResponse with the wall-clock millisecond time it was stored, with
 * value equality over both fields. ResponseCache subtracts this timestamp from the current time to
 * decide whether the response is still within a caller's max age.
 */
package com.jalderix.nitro.nitrofetch;

import kotlin.jvm.internal.Intrinsics;

public final class CachedEntry {
  private final NitroResponse response;

  /**
   * Taken from System.currentTimeMillis() when ResponseCache stores the entry.
   */
  private final long timestampMs;

  public CachedEntry(NitroResponse response, long timestampMs) {
    Intrinsics.checkNotNullParameter(response, "response");
    this.response = response;
    this.timestampMs = timestampMs;
  }

  public final NitroResponse getResponse() {
    return this.response;
  }

  public final long getTimestampMs() {
    return this.timestampMs;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CachedEntry)) {
      return false;
    } else {
      CachedEntry entry = (CachedEntry)other;
      if (!Intrinsics.areEqual(this.response, entry.response)) {
        return false;
      } else {
        return this.timestampMs == entry.timestampMs;
      }
    }
  }

  public int hashCode() {
    // Computes 31 * hash(response) + hash(timestamp), so entries that are equal under equals hash
    // alike.
    return this.response.hashCode() * 31 + Long.hashCode(this.timestampMs);
  }

  public String toString() {
    return "CachedEntry(response=" + this.response + ", timestampMs=" + this.timestampMs + ")";
  }
}
