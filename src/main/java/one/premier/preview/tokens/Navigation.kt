/*
 * Registers a nested navigation graph under "TOKENS" that holds three screens addressed by plain
 * string routes. It opens on the token menu and hands that menu onNavigate so its buttons can
 * request the other screens.
 */
package one.premier.preview.tokens

import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.Route
import one.premier.ui_lib.widgets.WidgetTexts

fun NavGraphBuilder.tokens(onNavigate: (Route) -> Unit) {
    navigation(
        startDestination = "TOKENS_GENERAL",
        route = "TOKENS"
    ) {
        // Must keep the same string as startDestination above.
        composable(route = "TOKENS_GENERAL") {
            TokensSystemPreview(onNavigate)
        }

        composable(route = "TOKENS_TYPOGRAPHY") {
            WidgetTexts(0.dp)
        }

        composable(route = "TOKENS_COLORS") {
            TokensColorsSystemPreview()
        }
    }
}
