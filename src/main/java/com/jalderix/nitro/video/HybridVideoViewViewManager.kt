/*
 * The video view's properties are plain fields, and its listeners live in six lists: a change
 * list, a will-enter list and a will-exit list each for fullscreen and for picture-in-picture. An
 * enter or exit call only notifies, running the matching will-listeners first and then the change
 * listeners with true or false; it changes no state. Each add call returns a subscription that
 * removes the listener it added, and clearAllListeners empties all six lists.
 */
package com.jalderix.nitro.video

/**
 * The VideoViewViewManager HybridObject: keeps the view's properties and tells its listeners of
 * fullscreen and picture-in-picture changes, the will-* listeners first.
 */
class HybridVideoViewViewManager: HybridVideoViewViewManagerSpec() {
  /**
   * Reading player before it is assigned throws UninitializedPropertyAccessException.
   */
  override lateinit var player: HybridVideoPlayerSpec
  override var pictureInPicture = false
  override var autoEnterPictureInPicture = false
  override var keepScreenAwake = false
  override var controls = false
  override var resizeMode = ResizeMode.CONTAIN
  override var surfaceType = SurfaceType.SURFACE

  private val onPictureInPictureChange = mutableListOf<(Boolean) -> Unit>()
  private val willEnterPictureInPicture = mutableListOf<() -> Unit>()
  private val willExitPictureInPicture = mutableListOf<() -> Unit>()
  private val onFullscreenChange = mutableListOf<(Boolean) -> Unit>()
  private val willEnterFullscreen = mutableListOf<() -> Unit>()
  private val willExitFullscreen = mutableListOf<() -> Unit>()
  /**
   * Lists every listener list so that clearAllListeners can empty them in one pass; a new list
   * must be added here as well.
   */
  private val all = listOf(onPictureInPictureChange, willEnterPictureInPicture, willExitPictureInPicture,
    onFullscreenChange, willEnterFullscreen, willExitFullscreen)

  // A copy is walked, so a listener may remove itself while it is told.
  private fun tell(will: List<() -> Unit>, change: List<(Boolean) -> Unit>, value: Boolean) {
    // Each list is copied just before it is walked, so a listener that is added to that same list
    // during the walk is reached only on the next call.
    will.toList().forEach { it() }
    change.toList().forEach { it(value) }
  }

  /**
   * Removal goes by equality and takes out the first equal entry; subscribing one listener twice
   * adds it twice, and each subscription removes one copy.
   */
  private fun <T> MutableList<T>.subscribe(listener: T): ListenerSubscription {
    add(listener)
    return ListenerSubscription { remove(listener) }
  }

  /**
   * For example, enterFullscreen runs every will-enter-fullscreen listener, then each
   * fullscreen-change listener with true.
   */
  override fun enterFullscreen() = tell(willEnterFullscreen, onFullscreenChange, true)

  override fun exitFullscreen() = tell(willExitFullscreen, onFullscreenChange, false)

  override fun enterPictureInPicture() = tell(willEnterPictureInPicture, onPictureInPictureChange, true)

  /**
   * Reports the pictureInPicture property only; enterPictureInPicture does not consult it.
   */
  override fun canEnterPictureInPicture() = pictureInPicture

  override fun exitPictureInPicture() = tell(willExitPictureInPicture, onPictureInPictureChange, false)

  /**
   * Subscriptions handed out earlier still work after this; removing then finds nothing and does
   * nothing.
   */
  override fun clearAllListeners() = all.forEach { it.clear() }

  override fun addOnPictureInPictureChangeListener(listener: (isInPictureInPicture: Boolean) -> Unit) =
    onPictureInPictureChange.subscribe(listener)

  override fun addWillEnterPictureInPictureListener(listener: () -> Unit) = willEnterPictureInPicture.subscribe(listener)

  override fun addWillExitPictureInPictureListener(listener: () -> Unit) = willExitPictureInPicture.subscribe(listener)

  override fun addOnFullscreenChangeListener(listener: (isInFullscreen: Boolean) -> Unit) =
    onFullscreenChange.subscribe(listener)

  override fun addWillEnterFullscreenListener(listener: () -> Unit) = willEnterFullscreen.subscribe(listener)

  override fun addWillExitFullscreenListener(listener: () -> Unit) = willExitFullscreen.subscribe(listener)
}
