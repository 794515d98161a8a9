/*
 * Registers a nested navigation graph at route "MOLECULES_LINK" with four string-routed link
 * preview screens, opening on "LINK_GENERAL".
 */
package one.premier.preview.v3_1.molecules.link

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import one.premier.preview.v3_1.Route

fun NavGraphBuilder.link(onNavigate: (route: Route) -> Unit) {
    // startDestination has to match one of the routes registered inside this block, in this case
    // "LINK_GENERAL".
    navigation(
        startDestination = "LINK_GENERAL",
        route = "MOLECULES_LINK",
    ) {
        composable(route = "LINK_GENERAL") {
            // This is the only screen here that receives onNavigate; the size-specific previews
            // take no callback.
            LinkPreview(onNavigate = onNavigate)
        }

        composable(route = "LINK_MEDIUM") {
            MediumLinkPreview()
        }

        composable(route = "LINK_SMALL") {
            SmallLinkPreview()
        }

        composable(route = "LINK_ONE_SIZE") {
            OneSizeLinkPreview()
        }
    }
}
