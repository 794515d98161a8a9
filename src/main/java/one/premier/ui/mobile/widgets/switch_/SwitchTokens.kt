/*
 * Fixed sizes, alpha and timing shared by the switch widget; SwitchColors reads its animation
 * duration from here.
 */
package one.premier.ui.mobile.widgets.switch_

import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SwitchTokens {

    val SWITCH_HEIGHT: Dp = 32.dp

    val SWITCH_WIDTH = 56.dp

    val SWITCH_TRACK_RADIUS = 14.dp

    val SWITCH_TRACK_GAP = 2.dp

    /**
     * This is 28.dp; adding SWITCH_TRACK_GAP twice gives the 32.dp SWITCH_HEIGHT.
     */
    val SWITCH_TRACK_SIZE = SWITCH_TRACK_RADIUS * 2

    val SWITCH_LOADING_SIZE = 24.dp

    // Half the switch height minus half the loading indicator size
    val SWITCH_TRACK_OFFSET_Y: Dp =
        (SWITCH_HEIGHT / 2) - (SWITCH_LOADING_SIZE / 2)

    val SWITCH_PROGRESS_WIDTH = 3.dp

    const val DISABLED_ALPHA = 0.48f

    val animationSpec = TweenSpec<Float>(durationMillis = 100)
}
