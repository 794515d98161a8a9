/*
 * Sets a highlight flag for 500 ms, clears it, then snaps an alpha animation.
 */
package one.premier.ui_tv.molecules.input.numeric

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

private val BLINK_FOCUS_DELAY: Long = 500

// Highlights the input for a short moment, then restores full opacity.
internal suspend fun NumericInputBlinkAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    highlightState: MutableState<Boolean>,
) {
    highlightState.value = true
    // If the calling coroutine is cancelled during this delay, the lines below never run and the
    // flag stays true.
    delay(BLINK_FOCUS_DELAY)
    highlightState.value = false
    animatable.snapTo(NumericInputTokens.ALPHA_FROM_ANIMATION)
}
