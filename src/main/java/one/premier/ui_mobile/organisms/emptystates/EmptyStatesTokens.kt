/*
 * Holds the empty state's icon size and width limits, plus heading and subtitle text styles taken
 * from the current PremierTheme typography.
 */
package one.premier.ui_mobile.organisms.emptystates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp

import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

object EmptyStatesTokens {

    /**
     * These sizes are plain values usable anywhere, while the typography getters below need
     * composition to read the theme.
     */
    val ICON_SIZE = IconPlaceholderProperties.Size.DP64

    val MIN_WIDTH = 260.dp

    val MAX_WIDTH = 328.dp

    @Composable
    @ReadOnlyComposable
    fun headingTypography() = PremierTheme.typography.heading2

    @Composable
    @ReadOnlyComposable
    fun subtitleTypography() = PremierTheme.typography.caption2
}
