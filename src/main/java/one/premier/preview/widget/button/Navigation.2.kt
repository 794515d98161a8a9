package one.premier.preview.widget.button

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.Route

fun NavGraphBuilder.button(onNavigate: (Route) -> Unit) {
    // Navigating to "BUTTON" opens BUTTON_GENERAL; only that screen receives onNavigate, and the
    // other screens get no navigation callback.
    navigation(route = "BUTTON", startDestination = "BUTTON_GENERAL") {
        composable(route = "BUTTON_GENERAL") {
            ButtonPreview(onNavigate)
        }

        composable(route = "BUTTON_LARGE") {
            LargeButtonPreview()
        }

        composable(route = "BUTTON_MEDIUM") {
            MediumButtonPreview()
        }

        composable(route = "BUTTON_SMALL") {
            SmallButtonPreview()
        }

        composable(route = "BUTTON_REACTION") {
            ReactionButtonPreviewScreen()
        }
    }
}
