// Stand-in for loading the native storage library, which this machine does not have; it loads nothing.
package com.jalderix.nitro.mmkv;

public final class a_2 {
  public static void c() {
  }
}
