/*
 * Builds the app's theme values: Premier colors, dimensions, typography and shapes exposed through
 * static composition locals, plus the Material palette, typography and shapes.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme.resources

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import gpm.tnt_premier.handheld.presentationlayer.components.theme.PremierColors
import gpm.tnt_premier.handheld.presentationlayer.components.theme.PremierDimensions
import gpm.tnt_premier.handheld.presentationlayer.components.theme.PremierShapes
import gpm.tnt_premier.handheld.presentationlayer.components.theme.PremierTypography

internal val colorsPremier = PremierColors()
/**
 * A static local fits values that rarely change, since replacing the provided value recomposes the
 * whole subtree; the default reuses the shared colorsPremier instance.
 */
internal val LocalColors = staticCompositionLocalOf { colorsPremier }

/**
 * Any lightColors parameter left unset keeps Material's light default, and primary is a dark gray
 * here rather than colorLightPrimary.
 */
internal val LightColorPalette: Colors =   lightColors(
    primary = Color(0xFF202020),
    secondary = colorSecondary,
    onSurface = colorLightSecondary,
)

internal val dimensionsPremier = PremierDimensions()
internal val LocalDimensions = staticCompositionLocalOf { dimensionsPremier }
/**
 * Unlike colors and dimensions, these defaults are created inside the lambda, so no top-level
 * instance is kept.
 */
internal val LocalTypography = staticCompositionLocalOf {  PremierTypography() }
internal val LocalShapes = staticCompositionLocalOf { PremierShapes() }

internal val Typography = Typography(
    button = TextStyle(
        fontFamily = roboto,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    ),
)

internal val Shapes = Shapes(
    large = RoundedCornerShape(16.dp),
)
