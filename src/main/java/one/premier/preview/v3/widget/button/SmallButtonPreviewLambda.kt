package one.premier.preview.v3.widget.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content showing the small button preview.
internal val SmallButtonPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SmallButtonPreview()
}
