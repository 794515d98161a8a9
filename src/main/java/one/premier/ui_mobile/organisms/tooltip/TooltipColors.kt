/*
 * Supplies the tooltip's background and text colors from the current PremierTheme color scheme, as
 * a stateless singleton that implements the core tooltip color contract.
 */
package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object TooltipColors : one.premier.ui_core.tooltip.TooltipColors {

    /**
     * It only reads theme values and emits no UI, so it can be marked ReadOnlyComposable.
     */
    @Composable
    @ReadOnlyComposable
    override fun background(): Color {
        return PremierTheme.colorScheme.bgTertiary
    }

    @Composable
    @ReadOnlyComposable
    override fun text(): Color {
        return PremierTheme.colorScheme.text
    }
}
