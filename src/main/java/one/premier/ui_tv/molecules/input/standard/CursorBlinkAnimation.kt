/*
 * Runs one cursor blink step: it shows the cursor for 500 ms and then hides it.
 */
package one.premier.ui_tv.molecules.input.standard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun CursorBlinkAnimation(
    cursorVisible: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    cursorVisible.value = true
    delay(500)
    cursorVisible.value = false
    // snapTo sets the value to 1 at once, with no animation, after the cursor is hidden.
    animatable.snapTo(1f)
}
