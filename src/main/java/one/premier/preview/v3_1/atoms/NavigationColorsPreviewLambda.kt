/*
 * Exposes the system color tokens preview as the content of a navigation destination.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import one.premier.preview.v3.tokens.TokensColorsSystemPreview

/**
 * Both the animation scope and the back-stack entry go unused.
 */
internal val NavigationColorsPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TokensColorsSystemPreview()
}
