/*
 * Declares the abstract contract for a video view manager object shared with native code.
 * Implementers supply the player, the picture-in-picture, fullscreen, screen-wake, controls,
 * resize and surface settings, the fullscreen and picture-in-picture actions, and the listener
 * registrations. The private _cxx helpers take native callback objects and forward them unchanged
 * to the public add...Listener methods, each of which returns a ListenerSubscription.
 * createCxxPart builds the CxxPart, whose external initHybrid supplies the HybridData that ties
 * this Kotlin object to its native side.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import annotations.KeepNative
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

/**
 * A Kotlin class representing the VideoViewViewManager HybridObject.
 * Implement this abstract class to create Kotlin-based instances of VideoViewViewManager.
 */
@Suppress(
  "KotlinJniMissingFunction", "PropertyName", "RedundantSuppression", "RedundantUnitReturnType", "unused"
)
/**
 * Subclasses hold the state behind each abstract property; this class keeps no fields of its own
 * apart from the TAG constant.
 */
abstract class HybridVideoViewViewManagerSpec: HybridObject() {
  companion object {
    protected const val TAG = "HybridVideoViewViewManagerSpec"
  }

  // Properties
  @get:DoNotStrip
  @get:Keep
  abstract var player: HybridVideoPlayerSpec

  @get:DoNotStrip
  @get:Keep
  abstract var pictureInPicture: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract var autoEnterPictureInPicture: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract var keepScreenAwake: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract var controls: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract var resizeMode: ResizeMode

  @get:DoNotStrip
  @get:Keep
  abstract var surfaceType: SurfaceType

  // Methods
  @Keep
  @DoNotStrip
  abstract fun enterFullscreen(): Unit

  @Keep
  @DoNotStrip
  abstract fun exitFullscreen(): Unit

  @Keep
  @DoNotStrip
  abstract fun enterPictureInPicture(): Unit

  @Keep
  @DoNotStrip
  abstract fun canEnterPictureInPicture(): Boolean

  @Keep
  @DoNotStrip
  abstract fun exitPictureInPicture(): Unit

  @Keep
  @DoNotStrip
  abstract fun clearAllListeners(): Unit

  /**
   * Each add method returns a ListenerSubscription carrying a remove function; what removal
   * actually does is left to the implementation.
   */
  @Keep
  @DoNotStrip
  abstract fun addOnPictureInPictureChangeListener(listener: (isInPictureInPicture: Boolean) -> Unit): ListenerSubscription

  @Keep
  @DoNotStrip
  abstract fun addWillEnterPictureInPictureListener(listener: (() -> Unit)): ListenerSubscription

  @Keep
  @DoNotStrip
  abstract fun addWillExitPictureInPictureListener(listener: (() -> Unit)): ListenerSubscription

  @Keep
  @DoNotStrip
  abstract fun addOnFullscreenChangeListener(listener: (isInFullscreen: Boolean) -> Unit): ListenerSubscription

  @Keep
  @DoNotStrip
  abstract fun addWillEnterFullscreenListener(listener: (() -> Unit)): ListenerSubscription

  @Keep
  @DoNotStrip
  abstract fun addWillExitFullscreenListener(listener: (() -> Unit)): ListenerSubscription

  // Private C++ bridge helpers: pass the C++ callbacks on to the listener methods above
  private fun addOnPictureInPictureChangeListener_cxx(listener: Func_void_bool): ListenerSubscription {
    // Func_void_bool is passed where a (Boolean) -> Unit is expected, with no wrapping, so it must
    // be a subtype of that function type; the same holds for Func_void and () -> Unit in the
    // helpers below.
    return this.addOnPictureInPictureChangeListener(listener)
  }

  private fun addWillEnterPictureInPictureListener_cxx(listener: Func_void): ListenerSubscription {
    return this.addWillEnterPictureInPictureListener(listener)
  }

  private fun addWillExitPictureInPictureListener_cxx(listener: Func_void): ListenerSubscription {
    return this.addWillExitPictureInPictureListener(listener)
  }

  private fun addOnFullscreenChangeListener_cxx(listener: Func_void_bool): ListenerSubscription {
    return this.addOnFullscreenChangeListener(listener)
  }

  private fun addWillEnterFullscreenListener_cxx(listener: Func_void): ListenerSubscription {
    return this.addWillEnterFullscreenListener(listener)
  }

  private fun addWillExitFullscreenListener_cxx(listener: Func_void): ListenerSubscription {
    return this.addWillExitFullscreenListener(listener)
  }

  override fun toString(): String {
    return "[HybridObject VideoViewViewManager]"
  }

  /**
   * Creates a fresh CxxPart bound to this instance on every call.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  /**
   * The C++ part of HybridVideoViewViewManagerSpec.
   */
  @DoNotStrip
  @Keep
  protected open class CxxPart(javaPart: HybridVideoViewViewManagerSpec): HybridObject.CxxPart(javaPart) {
    /**
     * Implemented natively; the returned HybridData holds the native side of this object.
     */
    @DoNotStrip
    @KeepNative
    external override fun initHybrid(): HybridData
  }
}
