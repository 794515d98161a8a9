/*
 * Registers a nested "TOKENS" navigation graph of three composable screens; only the general
 * screen gets the onNavigate callback to move elsewhere.
 */
package one.premier.preview.v3.tokens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.v3.Route

fun NavGraphBuilder.tokens(onNavigate: (screen: Route) -> Unit) {
    // Navigating to "TOKENS" opens "TOKENS_GENERAL", the start destination.
    navigation(
        startDestination = "TOKENS_GENERAL",
        route = "TOKENS"
    ) {
        composable("TOKENS_GENERAL") {
            TokensSystemPreview(onNavigate)
        }
        composable("TOKENS_TYPOGRAPHY") {
            WidgetTexts()
        }
        composable("TOKENS_COLORS") {
            TokensColorsSystemPreview()
        }
    }
}
