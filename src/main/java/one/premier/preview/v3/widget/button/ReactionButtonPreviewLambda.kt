package one.premier.preview.v3.widget.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the reaction button preview.
internal val ReactionButtonPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReactionButtonPreview()
}
