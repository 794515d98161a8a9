/*
 * Adds a nested graph under the route WIDGET_TOP_NAVIGATION_BAR that opens on the general preview
 * and also holds the small and medium screens. Only the general screen gets onNavigate.
 */
package one.premier.preview.v3.widget.topnavigationbar

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import one.premier.preview.v3.Route

fun NavGraphBuilder.topNavigationBar(onNavigate: (Route) -> Unit) {
    // startDestination must match one of the composable routes declared below, or the nested graph
    // has no valid start.
    navigation(
        startDestination = "TOP_NAVIGATION_BAR_GENERAL",
        route = "WIDGET_TOP_NAVIGATION_BAR"
    ) {
        composable("TOP_NAVIGATION_BAR_GENERAL") { TopNavigationBarPreview(onNavigate) }
        composable("TOP_NAVIGATION_BAR_SMALL") { TopNavigationBarSmallPreview() }
        composable("TOP_NAVIGATION_BAR_MEDIUM") { TopNavigationBarMediumPreview() }
    }
}
