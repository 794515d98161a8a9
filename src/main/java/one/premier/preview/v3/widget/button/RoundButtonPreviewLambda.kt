package one.premier.preview.v3.widget.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the round button preview.
internal val RoundButtonPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RoundButtonPreview()
}
