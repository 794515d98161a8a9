/*
 * Holds the select control's fixed 156×40dp size and its focus scale of 1.1. It also maps theme
 * typography to each text role, reading PremierTheme at composition time.
 */
package one.premier.ui_tv.molecules.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui_tv.theme.PremierTheme

@Immutable
object SelectTokens {

    const val FOCUS_SCALE = 1.1f
    const val TEXT_MAX_LINES = 1

    val HEIGHT = 40.dp
    val WIDTH = 156.dp

    @Composable
    @ReadOnlyComposable
    fun optionTextTypography(): TextStyle = PremierTheme.typography.control2

    /**
     * A non-title resolves to control2, the same style as optionTextTypography, so a label-only
     * row matches the subtitle style.
     */
    @Composable
    @ReadOnlyComposable
    fun selectOptionTextTypography(isTitle: Boolean): TextStyle =
        if (isTitle) PremierTheme.typography.body4 else PremierTheme.typography.control2

}
