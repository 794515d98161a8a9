/*
 * Registers a nested navigation graph under the route TAB_ITEM for previewing tab items. Its start
 * screen, TAB_ITEM_GENERAL, shows TabItemPreview with the caller's onNavigate callback. Each of
 * the other seven destinations shows BaseItemPreview with a title and one TabItemProperties.Type.
 */
package one.premier.preview.v3.widget.tabitem

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.v3.Route
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties

fun NavGraphBuilder.tabItem(
    onNavigate: (Route) -> Unit
) {
    // Navigating to TAB_ITEM lands on TAB_ITEM_GENERAL because it is the start destination; the
    // other screens are reached by their exact route strings.
    navigation(startDestination = "TAB_ITEM_GENERAL", route = "TAB_ITEM") {
        // Only this destination is handed onNavigate; the BaseItemPreview screens receive no
        // callback.
        composable("TAB_ITEM_GENERAL") {
            TabItemPreview(
                onNavigate = onNavigate
            )
        }
        composable("TAB_ITEM_PRIMARY") {
            BaseItemPreview(
                title = "Primary",
                type = TabItemProperties.Type.Primary
            )
        }
        composable("TAB_ITEM_SECONDARY") {
            BaseItemPreview(
                title = "Secondary",
                type = TabItemProperties.Type.Secondary
            )
        }
        // Small and large variants map to the S and L suffixed types; the title and the route
        // string are separate, so changing one leaves the other as it is.
        composable("TAB_ITEM_GHOST_SMALL") {
            BaseItemPreview(
                title = "Ghost Small",
                type = TabItemProperties.Type.GhostS
            )
        }
        composable("TAB_ITEM_GHOST_LARGE") {
            BaseItemPreview(
                title = "Ghost Large",
                type = TabItemProperties.Type.GhostL
            )
        }
        composable("TAB_ITEM_SWIPE_SMALL") {
            BaseItemPreview(
                title = "Swipe Small",
                type = TabItemProperties.Type.SwipeTabS
            )
        }
        composable("TAB_ITEM_SWIPE_LARGE") {
            BaseItemPreview(
                title = "Swipe Large",
                type = TabItemProperties.Type.SwipeTabL
            )
        }
        composable("TAB_ITEM_ROUND") {
            BaseItemPreview(
                title = "Round",
                type = TabItemProperties.Type.Round
            )
        }
    }
}
