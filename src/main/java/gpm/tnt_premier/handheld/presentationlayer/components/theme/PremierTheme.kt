/*
 * Gives composables read access to the current theme values, with each getter returning whatever
 * the nearest provider supplied for that composition local.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LocalColors as localColors
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LocalDimensions as localDimensions
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LocalShapes as localShapes
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LocalTypography as localTypography

object PremierTheme {
    /**
     * The getter is marked read-only because it only reads the local, so Compose creates no
     * restart group for it.
     */
    val colors: PremierColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current
    val dimensions: PremierDimensions
        @Composable
        @ReadOnlyComposable
        get() = localDimensions.current
    /**
     * The PremierTheme composable does not provide shapes, so this getter returns an outer
     * provider's value or the local's default.
     */
    val shapes: PremierShapes
        @Composable
        @ReadOnlyComposable
        get() = localShapes.current
    val typography: PremierTypography
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current
}
