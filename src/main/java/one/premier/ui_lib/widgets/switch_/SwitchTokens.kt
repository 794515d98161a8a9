/*
 * Holds the switch's sizes, its animation length and its disabled alpha.
 */
package one.premier.ui_lib.widgets.switch_

import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.dp

internal object SwitchTokens {
    //Switch
    val SWITCH_HEIGHT = 32.dp
    val SWITCH_WIDTH = 56.dp
    val SWITCH_TRACK_RADIUS = 14.dp
    val SWITCH_TRACK_GAP = 2.dp
    /**
     * 28 dp; with a 2 dp gap on each side it fills the 32 dp height.
     */
    val SWITCH_TRACK_SIZE = SWITCH_TRACK_RADIUS * 2
    val SWITCH_LOADING_SIZE = 24.dp
    val SWITCH_PROGRESS_WIDTH = 3.dp

    /**
     * Centers the loading indicator vertically: 32 / 2 − 24 / 2 = 4 dp.
     */
    val SWITCH_TRACK_OFFSET_Y = SWITCH_HEIGHT / 2f - SWITCH_LOADING_SIZE / 2f

    //Animation
    val animationSpec = TweenSpec<Float>(100)

    //Transparent
    const val DISABLED_ALPHA = 0.48f
}
