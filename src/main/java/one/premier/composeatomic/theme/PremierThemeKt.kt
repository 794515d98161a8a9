/*
 * Binds the given colors, typography, dimensions and gradients to their composition locals and
 * runs content inside that scope, so the PremierTheme getters read these values there.
 */
@file:JvmName("PremierThemeKt")

package one.premier.composeatomic.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.composeatomic.theme.resources.localColors
import one.premier.composeatomic.theme.resources.localDimensions
import one.premier.composeatomic.theme.resources.localGradients
import one.premier.composeatomic.theme.resources.localTypography

/**
 * The defaults read the values already in scope, so a nested call that passes only colors keeps
 * the outer typography, dimensions and gradients.
 */
@Composable
fun PremierTheme(
    colors: PremierColors = PremierTheme.colors,
    typography: PremierTypography = PremierTheme.typography,
    dimensions: PremierDimensions = PremierTheme.dimensions,
    gradients: PremierGradients = PremierTheme.gradients,
    content: @Composable () -> Unit
) {

    CompositionLocalProvider(
        localColors provides colors,
        localDimensions provides dimensions,
        localTypography provides typography,
        localGradients provides gradients,
        content = { content() }
    )
}
