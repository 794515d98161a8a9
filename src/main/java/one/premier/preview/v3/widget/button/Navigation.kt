/*
 * Registers a nested navigation graph, routed as "BUTTON", whose destinations each show one button
 * preview screen.
 */
package one.premier.preview.v3.widget.button

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.v3.Route

fun NavGraphBuilder.button(
    onNavigate: (Route) -> Unit
) = navigation(
    startDestination = "BUTTON_GENERAL",
    route = "BUTTON"
) {
    // As the start destination, this screen opens when "BUTTON" is navigated to, and it is the
    // only one given onNavigate.
    composable(route = "BUTTON_GENERAL") {
        ButtonPreview(onNavigate = onNavigate)
    }

    composable(route = "BUTTON_LARGE") {
        ButtonLargePreview()
    }

    composable(route = "BUTTON_MEDIUM") {
        ButtonMediumPreview()
    }

    composable(route = "BUTTON_SMALL") {
        ButtonSmallPreview()
    }

    composable(route = "BUTTON_REACTION") {
        ReactionButtonPreview()
    }

    // Other routes' screens take no arguments.
    composable(route = "BUTTON_ROUND") {
        RoundButtonPreview()
    }

}
