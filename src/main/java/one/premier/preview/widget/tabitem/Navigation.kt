/*
 * Adds a nested navigation graph of tab item preview screens to a NavGraphBuilder. Navigating to
 * "TAB_ITEM" opens "TAB_ITEM_GENERAL", the start destination, which receives the caller's
 * onNavigate callback. Each other destination shows BaseItemPreview for one
 * TabItemProperties.Type.
 */
package one.premier.preview.widget.tabitem

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.Route
import one.premier.ui_lib.widgets.tabitem.TabItemProperties

fun NavGraphBuilder.tabItem(
    onNavigate: (Route) -> Unit,
) {
    // Child route strings are plain literals, so any screen that navigates here has to use exactly
    // these strings.
    navigation(
        startDestination = "TAB_ITEM_GENERAL",
        route = "TAB_ITEM",
        builder = {
            composable("TAB_ITEM_GENERAL") {
                // Only this screen gets onNavigate; the per-type screens below take no callback
                // and cannot navigate on their own.
                TabItemPreview(onNavigate = onNavigate)
            }
            composable("TAB_ITEM_PRIMARY") {
                // Each per-type screen differs only in its label and Type, so a new type needs
                // another composable with its own route string.
                BaseItemPreview(
                    previewName = "Primary",
                    type = TabItemProperties.Type.Primary
                )
            }
            composable("TAB_ITEM_SECONDARY") {
                BaseItemPreview(
                    previewName = "Secondary",
                    type = TabItemProperties.Type.Secondary
                )
            }
            composable("TAB_ITEM_GHOST_SMALL") {
                BaseItemPreview(
                    previewName = "Ghost Small",
                    type = TabItemProperties.Type.GhostS
                )
            }
            composable("TAB_ITEM_GHOST_LARGE") {
                BaseItemPreview(
                    previewName = "Ghost Large",
                    type = TabItemProperties.Type.GhostL
                )
            }
            composable("TAB_ITEM_SWIPE_SMALL") {
                BaseItemPreview(
                    previewName = "Swipe Small",
                    type = TabItemProperties.Type.SwipeTabS
                )
            }
            composable("TAB_ITEM_SWIPE_LARGE") {
                BaseItemPreview(
                    previewName = "Swipe Large",
                    type = TabItemProperties.Type.SwipeTabL
                )
            }
            composable("TAB_ITEM_ROUND") {
                BaseItemPreview(
                    previewName = "Round",
                    type = TabItemProperties.Type.Round
                )
            }
        }
    )
}
