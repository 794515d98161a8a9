package one.premier.preview.widget.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Navigation destination contents, one for each button preview screen.
internal val largeButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LargeButtonPreview()
}

/**
 * Like the large one, these ignore the NavBackStackEntry argument, so each screen reads no route
 * arguments and always shows the same content.
 */
internal val mediumButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MediumButtonPreview()
}

internal val smallButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SmallButtonPreview()
}

internal val reactionButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReactionButtonPreview()
}
