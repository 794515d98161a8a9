/*
 * Fixed sizes, paddings and text styles for the search field. Both text styles are derived from
 * the PremierTheme paragraph style, so they follow the current theme.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object SearchTokens {
    @Composable
    @ReadOnlyComposable
    fun placeholderTypography(): TextStyle = PremierTheme.typography.paragraph

    /**
     * Copies the paragraph style with only its color replaced, so the search text keeps the
     * placeholder's font metrics.
     */
    @Composable
    @ReadOnlyComposable
    fun searchTypography(color: Color): TextStyle = PremierTheme.typography.paragraph.copy(color = color)

    /**
     * The field height and the icon size are both 40.dp.
     */
    val height = 40.dp
    val radius = 12.dp
    val iconSize = 40.dp
    /**
     * PaddingValues with one value pads all four sides equally, here by 10.dp.
     */
    val leadingIconPadding = PaddingValues(10.dp)
    val clearIconPadding = PaddingValues(12.dp)
    val horizontalTextPadding = 12.dp
}
