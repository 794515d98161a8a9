package one.premier.preview.v3.widget.input

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the labelled input preview.
internal val NavigationLambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LabelInputPreview()
}
