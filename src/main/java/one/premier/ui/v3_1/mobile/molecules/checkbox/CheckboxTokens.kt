/*
 * Holds fixed checkbox sizes, checkmark point coordinates and two animation durations as shared
 * constants.
 */
package one.premier.ui.v3_1.mobile.molecules.checkbox

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
object CheckboxTokens {
    val SIZE = 24.dp
    val BOX_RADIUS = 8.dp
    val STROKE_WIDTH = 1.4.dp
    val BORDER_STROKE_WIDTH = 1.dp
    /**
     * All six checkmark coordinates lie between 0 and 1, given as LEFT, CROSS and RIGHT x/y pairs.
     */
    const val CHECKMARK_LEFT_X = 0.281f
    const val CHECKMARK_LEFT_Y = 0.531f
    const val CHECKMARK_CROSS_X = 0.416f
    const val CHECKMARK_CROSS_Y = 0.660f
    const val CHECKMARK_RIGHT_X = 0.720f
    const val CHECKMARK_RIGHT_Y = 0.330f
    const val CHECK_ANIMATION_DURATION = 200
    const val BOX_OUT_DURATION = 100
}
