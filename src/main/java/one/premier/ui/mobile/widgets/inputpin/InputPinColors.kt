/*
 * Picks pin input colors from the PremierTheme color scheme; the read-only composables can only be
 * called during composition.
 */
package one.premier.ui.mobile.widgets.inputpin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object InputPinColors {

    @Composable
    @ReadOnlyComposable
    internal fun strokeColor(
        isValid: Boolean,
        isActive: Boolean,
    ): Color = when {
        // Validity is checked first, so an invalid field shows error even when active:
        // isValid=false, isActive=true gives error.
        !isValid -> PremierTheme.colorScheme.error
        isActive -> PremierTheme.colorScheme.controlPrimary
        else -> PremierTheme.colorScheme.iconSecondary
    }

    @Composable
    @ReadOnlyComposable
    internal fun errorTextColor(): Color = PremierTheme.colorScheme.error
}
