/*
 * Native module registered under the name "Calratia", keeping the React context it was constructed
 * with.
 */
package com.calratia

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class CalratiaModule(val reactContext: ReactApplicationContext) : NativeModule {
  override fun getName(): String = "Calratia"
}
