package one.premier.preview.v3.widget.input

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the default input with icon preview.
internal val NavigationLambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DefaultIconInputPreview()
}
