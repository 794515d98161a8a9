/*
 * Gives a text input the alpha for its cursor. One remembered Animatable is driven by a
 * LaunchedEffect keyed on the flag, so each change of the flag cancels the running animation and
 * starts the matching one.
 */
package one.premier.ui_tv.molecules.input.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

const val START_MOMENT_ANIMATION = 0
const val PRE_MID_MOMENT_ANIMATION = 250
/**
 * Only 1 ms after the previous moment, so alpha steps from 1 to 0 instead of fading.
 */
const val POST_MID_MOMENT_ANIMATION = 251
const val DURATION_ANIMATION = 500

const val ALPHA_FROM_ANIMATION = 1f
const val ALPHA_TO_ANIMATION = 0f

@Composable
internal fun CursorAnimatable(startAnimation: Boolean) : Animatable<Float, AnimationVector1D> {

    val cursorAlphaAnimatable = remember { Animatable(ALPHA_FROM_ANIMATION) }

    LaunchedEffect(startAnimation) {

        if(startAnimation) {

            // Holds alpha 1 until 250 ms, then 0 from 251 ms to 500 ms.
            cursorAlphaAnimatable.animateTo(ALPHA_FROM_ANIMATION,
                animationSpec = keyframes {
                    durationMillis = DURATION_ANIMATION
                    1f at START_MOMENT_ANIMATION
                    1f at PRE_MID_MOMENT_ANIMATION
                    0f at POST_MID_MOMENT_ANIMATION
                    0f at DURATION_ANIMATION
                })

        } else {

            // All keyframes are 0, so the cursor hides at once.
            cursorAlphaAnimatable.animateTo(ALPHA_TO_ANIMATION,
                animationSpec = keyframes {
                    durationMillis = DURATION_ANIMATION
                    0f at START_MOMENT_ANIMATION
                    0f at PRE_MID_MOMENT_ANIMATION
                    0f at POST_MID_MOMENT_ANIMATION
                    0f at DURATION_ANIMATION
                })
        }
    }

    return cursorAlphaAnimatable
}
