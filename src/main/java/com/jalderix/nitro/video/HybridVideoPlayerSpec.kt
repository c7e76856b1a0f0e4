package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

/**
 * A Kotlin class representing the VideoPlayer HybridObject.
 * Implement this abstract class to create Kotlin-based instances of VideoPlayer.
 */
@DoNotStrip
@Keep
abstract class HybridVideoPlayerSpec: HybridObject()
