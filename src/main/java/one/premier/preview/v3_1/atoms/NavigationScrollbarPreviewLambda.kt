/*
 * Exposes the scrollbar preview as the body of a navigation destination.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import one.premier.ui.v3_1.mobile.atoms.scrollbar.ScrollbarPreview

/**
 * No route arguments are read from the entry.
 */
internal val NavigationScrollbarPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ScrollbarPreview()
}
