/*
 * A companion object holds one shared composable lambda that renders TabletSnackbarPreview and
 * leaves its scope receiver and back-stack entry unused.
 */
package one.premier.preview.v3.widget.snackbar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class TabletSnackbarPreviewComposable {
    companion object {
        val instance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            TabletSnackbarPreview()
        }
    }
}
