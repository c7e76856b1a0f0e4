package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

/**
 * A Kotlin class representing the VideoPlayerSource HybridObject.
 * Implement this abstract class to create Kotlin-based instances of VideoPlayerSource.
 */
@DoNotStrip
@Keep
abstract class HybridVideoPlayerSourceSpec: HybridObject()
