package one.premier.preview.v3.widget.input

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the labelled input with icon preview.
internal val NavigationLambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LabelIconInputPreview()
}
