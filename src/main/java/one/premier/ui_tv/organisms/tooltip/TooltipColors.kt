/*
 * Fulfils the core tooltip color contract from the Premier TV theme, returning the tertiary
 * background and the default text color, both read from the current theme during composition.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object TooltipColors : one.premier.ui_core.tooltip.TooltipColors {

    @Composable
    @ReadOnlyComposable
    override fun background(): Color = PremierTheme.colorScheme.bgTertiary

    @Composable
    @ReadOnlyComposable
    override fun text(): Color = PremierTheme.colorScheme.text
}
