package one.premier.preview.v3.widget.input

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the default input preview.
internal val NavigationLambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DefaultInputPreview()
}
