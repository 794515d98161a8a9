/*
 * Exposes the typography preview as navigation destination content.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

/**
 * The bare Modifier adds no background, unlike TypographyPreviewLambda.
 */
internal val NavigationTypographyPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TypographyPreview(modifier = Modifier)
}
