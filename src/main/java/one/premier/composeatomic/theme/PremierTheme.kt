/*
 * Gives composables the current theme values by reading each composition local where the call is
 * made, so the result comes from the nearest enclosing provider.
 */
package one.premier.composeatomic.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.composeatomic.theme.resources.localColors
import one.premier.composeatomic.theme.resources.localDimensions
import one.premier.composeatomic.theme.resources.localGradients
import one.premier.composeatomic.theme.resources.localShapes
import one.premier.composeatomic.theme.resources.localTypography

object PremierTheme {
    /**
     * Each getter only reads a composition local, which is why it can be marked read-only
     * composable and lets Compose skip creating a group for the call.
     */
    val colors: PremierColors
        @Composable @ReadOnlyComposable get() = localColors.current

    val dimensions: PremierDimensions
        @Composable @ReadOnlyComposable get() = localDimensions.current

    val gradients: PremierGradients
        @Composable @ReadOnlyComposable get() = localGradients.current

    val shapes: PremierShapes
        @Composable @ReadOnlyComposable get() = localShapes.current

    val typography: PremierTypography
        @Composable @ReadOnlyComposable get() = localTypography.current
}
