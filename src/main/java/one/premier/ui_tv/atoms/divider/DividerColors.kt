/*
 * Supplies the divider color, taken from the border entry of the current PremierTheme color
 * scheme.
 */
package one.premier.ui_tv.atoms.divider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object DividerColors {

    /**
     * Reads the theme, so it can only be called from composable code.
     */
    @Composable
    @ReadOnlyComposable
    fun color(): Color {
        return PremierTheme.colorScheme.border
    }
}
