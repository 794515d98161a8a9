/*
 * Central values for the scrollbar: its width, end padding and corner radius in dp, thumb and
 * offset limits as fractions, and the fade timing and alpha chosen by whether a scroll is in
 * progress.
 */
package one.premier.ui.v3_1.mobile.atoms.scrollbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import one.premier.ui.v3_1.mobile.theme.PremierTheme

object ScrollbarTokens {
    val SCROLLBAR_WIDTH = 4.dp
    val END_OFFSET_PADDING = 6.dp
    val CORNER_RADIUS = 4.dp

    const val MIN_THUMB_SIZE = 0.1f
    const val THUMB_OFFSET_ZERO = 0f
    const val MIN_OFFSET = 0f
    const val MAX_OFFSET = 1f
    const val MAX_TOP_OFFSET = 0.9f
    const val ALPHA_INVISIBLE = 0f
    const val PREVIEW_LIST_SIZE = 100
    const val LABEL_ALPHA = "alpha"

    /**
     * While scrolling the scrollbar fades in over 150 ms; once scrolling stops it fades out more
     * slowly, over 500 ms.
     */
    fun duration(isScrolling: Boolean): Int = if (isScrolling) 150 else 500

    /**
     * Fully opaque while scrolling, transparent otherwise, so the bar is only visible during a
     * scroll.
     */
    fun alpha(isScrolling: Boolean): Float = if (isScrolling) 1f else ALPHA_INVISIBLE

    @Composable
    @ReadOnlyComposable
    fun scrollbarColor(): Color = PremierTheme.colorScheme.bgLight
}
