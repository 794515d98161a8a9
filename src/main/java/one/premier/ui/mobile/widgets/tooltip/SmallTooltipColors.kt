/*
 * Colors for the small tooltip, read from PremierTheme at call time; unlike the large variant, it
 * uses the control color as background and has no close-button color.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object SmallTooltipColors : TooltipColors {

    @Composable
    @ReadOnlyComposable
    override fun background(): Color = PremierTheme.colorScheme.control

    @Composable
    @ReadOnlyComposable
    override fun text(): Color = PremierTheme.colorScheme.text
}
