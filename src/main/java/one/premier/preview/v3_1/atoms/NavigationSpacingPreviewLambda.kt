/*
 * Exposes the spacing preview as navigation destination content.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * SpacingPreview has no import, so it resolves from this same package.
 */
internal val NavigationSpacingPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SpacingPreview()
}
