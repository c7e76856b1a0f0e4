// Stand-in for loading the native storage library, which this machine does not have; it loads nothing.
package com.jalderix.nitro.mmkv;

public final class NativeLoader {
  public static void load() {
  }
}
