/*
 * Exposes the icon placeholder preview as navigation destination content, ignoring the animation
 * scope and the back-stack entry.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import one.premier.ui.v3_1.mobile.atoms.icon_placeholder.IconPlaceholderPreview

internal val NavigationIconPlaceholderPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    IconPlaceholderPreview()
}
