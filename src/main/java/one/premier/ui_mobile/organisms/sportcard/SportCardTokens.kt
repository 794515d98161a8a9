/*
 * Holds the card's fixed dimensions and caption settings, which the loaded card and its skeleton
 * share.
 */
package one.premier.ui_mobile.organisms.sportcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object SportCardTokens {
    /**
     * Used as both the minimum and the maximum line count for the caption.
     */
    const val MAX_LINES = 3

    @Stable
    fun cardSize(size: SportCardProperties.Size): Dp {
        // The when is exhaustive over the two sizes, so adding a Size value forces a new branch
        // here. The result is the side of the square and the width of the column.
        return when (size) {
            SportCardProperties.Size.S -> 116.dp
            SportCardProperties.Size.M -> 134.dp
        }
    }

    @Composable
    @Stable
    @ReadOnlyComposable
    fun textStyle(): TextStyle = PremierTheme.typography.body3
}
