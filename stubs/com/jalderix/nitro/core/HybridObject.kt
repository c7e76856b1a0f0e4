// Stand-in for the native bridge's HybridObject base. Its C++ half is never created here:
// nothing calls createCxxPart or initHybrid, as no native library is loaded.
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
  protected abstract fun createCxxPart(): CxxPart

  abstract class CxxPart(val javaPart: HybridObject) {
    abstract fun initHybrid(): HybridData
  }
}
