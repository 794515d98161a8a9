/*
 * Exposes two snackbar preview destination bodies, typed as the content lambda that navigation's
 * composable() accepts.
 */
package one.premier.preview.v3.widget.snackbar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposableSingletonsNavigation {
    /**
     * This is the same lambda object as the companion's instance, not a new one.
     */
    internal val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        MobileSnackbarPreviewComposable.instance

    internal val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        TabletSnackbarPreviewComposable.instance
}
