/*
 * Process-wide logging gate with a single instance. Each method checks that tag and msg are
 * non-null, then forwards to the matching android.util.Log call only while the static enabled flag
 * is true. The $default bridges fill in the optional throwable of error and warn.
 */
package com.jalderix.nitro.nitrofetch;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class NitroFetchLogger {
  /**
   * Starts false, so every message is dropped until some caller sets this to true.
   */
  public static boolean enabled;

  public static final NitroFetchLogger INSTANCE = new NitroFetchLogger();
  private NitroFetchLogger() {
  }

  public final void debug(String tag, String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (enabled) {
      Log.d(tag, msg);
    }
  }

  /**
   * tr may be null, which is what error$default passes when its mask has bit 4 set.
   */
  public final void error(String tag, String msg, Throwable tr) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (enabled) {
      Log.e(tag, msg, tr);
    }
  }

  // Default-argument bridge for `error`: bit 4 of the mask replaces `tr` with null.
  public static void error$default(NitroFetchLogger instance, String tag, String msg, Throwable tr, int mask, Object marker) {
    // Example: mask 4 logs without a throwable even if tr was given; mask 0 passes tr through
    // unchanged.
    instance.error(tag, msg, (mask & 4) != 0 ? null : tr);
  }

  public final void info(String tag, String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (enabled) {
      Log.i(tag, msg);
    }
  }

  /**
   * Same gating as error; a null tr is allowed and is what warn$default passes for mask 4.
   */
  public final void warn(String tag, String msg, Throwable tr) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (enabled) {
      Log.w(tag, msg, tr);
    }
  }

  // Default-argument bridge for `warn`: bit 4 of the mask replaces `tr` with null.
  public static void warn$default(NitroFetchLogger instance, String tag, String msg, Throwable tr, int mask, Object marker) {
    instance.warn(tag, msg, (mask & 4) != 0 ? null : tr);
  }
}
