/*
 * Builds a nested TOOLTIP graph that opens on TOOLTIP_GENERAL. That screen gets only the route
 * callback, while the two sized screens get a size flag and the optional controller.
 */
package one.premier.preview.v3.widget.tooltip

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import one.premier.preview.v3.Route

fun NavGraphBuilder.tooltip(
    navController: NavController? = null,
    onNavigate: (Route) -> Unit
) = navigation(
    startDestination = "TOOLTIP_GENERAL",
    route = "TOOLTIP",
) {
    composable("TOOLTIP_GENERAL") {
        TooltipPreview(onNavigate)
    }

    composable("TOOLTIP_BIG") {
        // True here and false for TOOLTIP_SMALL picks the variant; navController stays null unless
        // the caller passes one.
        TooltipPreview(true, navController)
    }

    composable("TOOLTIP_SMALL") {
        TooltipPreview(false, navController)
    }
}
