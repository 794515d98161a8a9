/*
 * Declares the size, text, shadow and behavior values a tooltip uses; TooltipPositionProvider
 * reads the arrow, shadow, anchor padding and cropping values.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

interface TooltipTokens {

    val minWidth: Dp

    val maxWidth: Dp

    val minHeight: Dp
    
    val maxLines: Int

    val padding: PaddingValues

    val arrowWidth: Dp

    val arrowHeight: Dp

    val cornerRadius: Dp

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle

    val shadowAlpha: Float

    val shadowBlurRadius: Dp

    val shadowDropY: Dp

    val anchorYPadding: Dp

    /**
     * When true, an edge arrow is pinned flush and isAllCornersRound turns false instead of the
     * popup shifting.
     */
    val isArrowCropable: Boolean

    val dismissOnClickOutside: Boolean
}
