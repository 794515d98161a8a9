package one.premier.preview.v3.widget.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the medium button preview.
internal val MediumButtonPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MediumButtonPreview()
}
