/*
 * Adds a nested navigation graph for the button previews: entering the "BUTTON" route opens the
 * general screen, and four more routes each show one preview screen.
 */
package one.premier.preview.widget.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.Route

// Navigation destination contents, one for each button preview screen.
internal val largeButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LargeButtonPreview()
}

internal val mediumButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MediumButtonPreview()
}

internal val smallButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SmallButtonPreview()
}

internal val reactionButtonPreviewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReactionButtonPreview()
}

/**
 * onNavigate is handed only to the general screen, and the four preview screens take none.
 */
fun NavGraphBuilder.button(onNavigate: (Route) -> Unit) {
    // startDestination must name a route declared inside this block, or the graph has no valid
    // start.
    navigation(route = "BUTTON", startDestination = "BUTTON_GENERAL") {
        // An inline lambda is used here because it captures onNavigate, unlike the shared contents
        // above.
        composable(route = "BUTTON_GENERAL") {
            ButtonPreview(onNavigate)
        }

        composable(route = "BUTTON_LARGE", content = largeButtonPreviewContent)

        composable(route = "BUTTON_MEDIUM", content = mediumButtonPreviewContent)

        composable(route = "BUTTON_SMALL", content = smallButtonPreviewContent)

        composable(route = "BUTTON_REACTION", content = reactionButtonPreviewContent)
    }
}
