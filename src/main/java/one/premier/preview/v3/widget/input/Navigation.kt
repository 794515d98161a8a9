/*
 * Builds a nested navigation graph of input-field preview screens reached through the
 * "WIDGET_INPUT" route, which opens on "INPUT_GENERAL". The general screen gets the caller's
 * onNavigate callback. The four variant screens each get 16 dp padding and an input-change handler
 * that does nothing.
 */
package one.premier.preview.v3.widget.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.v3.Route

fun NavGraphBuilder.input(onNavigate: (Route) -> Unit) {
    navigation(
        startDestination = "INPUT_GENERAL",
        route = "WIDGET_INPUT",
    ) {
        // Only this destination receives onNavigate; the variant screens below are given no way to
        // request navigation.
        composable(route = "INPUT_GENERAL") { InputPreview(onNavigate) }
        composable(route = "INPUT_DEFAULT") {
            // Edits go to an empty lambda, so nothing outside the screen reacts to them.
            DefaultInputs(
                contentPadding = PaddingValues(16.dp),
                onInputChange = {},
            )
        }

        composable(route = "INPUT_LABEL") {
            LabelInputs(
                contentPadding = PaddingValues(16.dp),
                onInputChange = { },
            )
        }

        composable(route = "INPUT_LABEL_ICON") {
            IconLabelInputs(
                contentPadding = PaddingValues(16.dp),
                onInputChange = { },
            )
        }

        composable(route = "INPUT_DEFAULT_ICON") {
            IconDefaultInputs(
                contentPadding = PaddingValues(16.dp),
                onInputChange = { },
            )
        }
    }
}
