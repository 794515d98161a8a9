/*
 * Supplies the large tooltip's colors, each read from the PremierTheme color scheme at call time,
 * so they follow the active theme and can only be called during composition.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object BigTooltipColors : TooltipColors {

    @Composable
    @ReadOnlyComposable
    override fun background(): Color = PremierTheme.colorScheme.tooltip

    @Composable
    @ReadOnlyComposable
    fun closeBtnBackground(): Color = PremierTheme.colorScheme.border.copy(alpha = 0.12f)

    @Composable
    @ReadOnlyComposable
    override fun text(): Color = PremierTheme.colorScheme.text
}
