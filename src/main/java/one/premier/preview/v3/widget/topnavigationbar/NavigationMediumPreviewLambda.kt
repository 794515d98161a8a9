/*
 * Adapts the medium top navigation bar preview to a callable that takes an AnimatedContentScope
 * and a NavBackStackEntry.
 */
package one.premier.preview.v3.widget.topnavigationbar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class NavigationMediumPreviewLambda {

    companion object {
        val instance: NavigationMediumPreviewLambda = NavigationMediumPreviewLambda()
    }

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Both arguments are ignored, so every entry renders this same preview.
        TopNavigationBarMediumPreview()
    }
}
