/*
 * Exposes the spinner preview as navigation destination content; SpinnerPreview has no import, so
 * it resolves from this package.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val NavigationSpinnerPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SpinnerPreview()
}
