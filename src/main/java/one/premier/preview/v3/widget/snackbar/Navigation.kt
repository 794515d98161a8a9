/*
 * Registers the snackbar preview screens as a nested navigation graph under "WIDGET_SNACKBAR".
 * Opening that route lands on "SNACKBAR_GENERAL", and each of the mobile and tablet previews has
 * its own route string.
 */
package one.premier.preview.v3.widget.snackbar

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.v3.Route

fun NavGraphBuilder.snackbar(
    onNavigate: (Route) -> Unit
) {
    navigation(
        startDestination = "SNACKBAR_GENERAL",
        route = "WIDGET_SNACKBAR",
    ) {
        // Only this destination receives onNavigate. The mobile and tablet screens are built
        // without any callback.
        composable(route = "SNACKBAR_GENERAL") {
            SnackbarPreview(onNavigate = onNavigate)
        }
        composable(
            route = "SNACKBAR_MOBILE",
            content = { MobileSnackbarPreview() }
        )
        composable(
            route = "SNACKBAR_TABLET",
            content = { TabletSnackbarPreview() }
        )
    }
}
