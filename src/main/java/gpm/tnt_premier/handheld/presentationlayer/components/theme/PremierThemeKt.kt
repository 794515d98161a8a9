/*
 * Sets up two theme layers: a Material theme with fixed light colors, typography and shapes, and
 * the Premier composition locals for colors, dimensions and typography. PremierTheme defaults each
 * argument to the value already in scope, so a nested call that overrides one argument keeps the
 * others from the outer theme.
 */
@file:JvmName("PremierThemeKt")

package gpm.tnt_premier.handheld.presentationlayer.components.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LightColorPalette as lightColorPalette
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LocalColors as localColors
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LocalDimensions as localDimensions
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LocalTypography as localTypography
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.Shapes as shapes
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.Typography as typography

@Composable
fun PremierMaterialTheme(
    content: @Composable () -> Unit
) {
    // Only the fixed resources are used here, not values passed to PremierTheme, so the two layers
    // can differ.
    MaterialTheme(
        colors = lightColorPalette,
        typography = typography,
        shapes = shapes,
        content = content
    )
}

@Composable
fun PremierTheme(
    colors: PremierColors = PremierTheme.colors,
    typography: PremierTypography = PremierTheme.typography,
    dimensions: PremierDimensions = PremierTheme.dimensions,
    content: @Composable () -> Unit
) {
    // Keeps one palette instance across recompositions and refreshes its values from the given colors
    val colorPalette = remember { colors.copy() }.apply { updateColorsFrom(colors) }

    // Shapes are not provided here, so content sees the shapes local unchanged from outside.
    CompositionLocalProvider(
        localColors provides colorPalette,
        localDimensions provides dimensions,
        localTypography provides typography
    ) {
        content()
    }
}
