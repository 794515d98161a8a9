/*
 * Builds the theme's default colors, dimensions, typography, shapes and gradients and exposes each
 * through a static composition local that a theme provider can override. The factory lambdas
 * supply a value only when no provider sits above the reader. Because the locals are static,
 * providing a new value recomposes all of the provided content, not just the readers.
 */
@file:JvmName("ResourcesProviderKt")

package one.premier.composeatomic.theme.resources

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import one.premier.composeatomic.theme.PremierColors
import one.premier.composeatomic.theme.PremierDimensions
import one.premier.composeatomic.theme.PremierGradients
import one.premier.composeatomic.theme.PremierShapes
import one.premier.composeatomic.theme.PremierTypography
import one.premier.composeatomic.theme.getDefaultPremierColors

val colorsPremier = getDefaultPremierColors()

val localColors: ProvidableCompositionLocal<PremierColors> = staticCompositionLocalOf {
    colorsPremier
}

/**
 * Material light palette with only primary, secondary and onSurface set; every other slot keeps
 * its lightColors default.
 */
val lightColorPalette: Colors = lightColors(
    primary = Color(0xFF202020),
    secondary = Color(0xFFFDDD2D),
    onSurface = Color(0xFF8C8C8C),
)

val dimensionsPremier = PremierDimensions()

val localDimensions: ProvidableCompositionLocal<PremierDimensions> =
    staticCompositionLocalOf {
        dimensionsPremier
    }

val localTypography: ProvidableCompositionLocal<PremierTypography> =
    staticCompositionLocalOf {
        PremierTypography()
    }

val localShapes: ProvidableCompositionLocal<PremierShapes> = staticCompositionLocalOf {
    PremierShapes()
}

val localGradients: ProvidableCompositionLocal<PremierGradients> =
    staticCompositionLocalOf {
        PremierGradients()
    }
