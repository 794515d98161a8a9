/*
 * Defines the sealed contract that the small and medium bar token objects implement, so layout
 * code can accept either variant through one type. Sizes are plain properties, while typography
 * and padding are read-only composables because the implementations read the theme or the screen
 * configuration.
 */
package one.premier.ui.mobile.widgets.topnavigationbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal sealed interface TopNavBarTokens {
    val minHeight: Dp
    val maxHeight: Dp
    val iconSize: Dp
    val iconPadding: PaddingValues
    val titleMaxLines: Int
    val buttonsTextMaxLines: Int
    val buttonsTextPadding: PaddingValues

    @Composable
    @ReadOnlyComposable
    fun titleTextTypography(): TextStyle

    val padding: PaddingValues
        @Composable
        @ReadOnlyComposable
        get

    @Composable
    @ReadOnlyComposable
    fun leftTextTypography(): TextStyle

    @Composable
    @ReadOnlyComposable
    fun rightTextTypography(): TextStyle
}
