/*
 * Holds the scrollbar's sizes, fractions, fade timings and theme colour used by Scrollbar.kt.
 */
package one.premier.ui_mobile.atoms.scrollbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_mobile.theme.PremierTheme

internal object ScrollbarTokens {
    val SCROLLBAR_WIDTH: Dp = 4.dp
    val END_OFFSET_PADDING: Dp = 6.dp
    val CORNER_RADIUS: Dp = 4.dp

    const val PREVIEW_LIST_SIZE: Int = 100
    const val ALPHA_INVISIBLE: Float = 0.0f
    const val MIN_THUMB_SIZE: Float = 0.1f
    /**
     * Equals MAX_OFFSET minus MIN_THUMB_SIZE, so a minimum-size thumb at its lowest position ends
     * at the bottom of the track.
     */
    const val MAX_TOP_OFFSET: Float = 0.9f
    const val MAX_OFFSET: Float = 1f
    const val MIN_OFFSET: Float = 0f
    const val THUMB_OFFSET_ZERO: Float = 0f
    const val LABEL_ALPHA: String = "alpha"

    /**
     * Full opacity while scrolling and invisible otherwise; duration gives the fade length in
     * milliseconds.
     */
    fun alpha(isScrolling: Boolean): Float = if (isScrolling) 1f else ALPHA_INVISIBLE
    fun duration(isScrolling: Boolean): Int = if (isScrolling) 150 else 500
    @Composable @ReadOnlyComposable fun scrollbarColor(): Color = PremierTheme.colorScheme.bgLight
}
