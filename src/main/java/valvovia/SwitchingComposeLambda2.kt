/*
 * A single composable entry point that picks one of two screens by kind, using first, second and
 * third as untyped slots. For kind 0 the slots hold paging items, a search listener and an item
 * event callback, and intArgument shifts the grid index. For any other kind they hold the settings
 * fragment, its view model and a nav controller, and intArgument goes to SettingsPage. A kind that
 * does not match the slot types fails at a cast.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import gpm.tnt_premier.handheld.presentationlayer.components.pages.SettingsPage
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsViewModel
import gpm.tnt_premier.objects.Film

import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultItem
import one.premier.handheld.presentationlayer.compose.templates.SearchListener

class SwitchingComposeLambda2(
    val intArgument: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) {

    // Kind 0 renders a search result grid cell, any other kind the settings screen.
    @Composable
    operator fun invoke(receiver: Any?, argument: Any?) {
        when (kind) {
            // The receiver and argument casts also follow kind: a grid item scope with an Int
            // index, or an animated content scope with a back stack entry.
            0 -> SearchResultGridItem(receiver as LazyGridItemScope, argument as Int)
            else -> SettingsScreen(receiver as AnimatedContentScope, argument as NavBackStackEntry)
        }
    }

    @Composable
    private fun SearchResultGridItem(lazyGridItemScope: LazyGridItemScope, index: Int) {
        val lazyPagingItems = first as LazyPagingItems<*>
        val listener = second as SearchListener
        val onItemEvent = third as Function2<*, *, *>
        // With intArgument 20 and index 3, this reads item 23; a null item renders nothing.
        val film = lazyPagingItems[intArgument + index] as Film? ?: return
        // The adapter is remembered on onItemEvent and index, so recomposition reuses it until
        // either one changes.
        val callback = remember(onItemEvent, index) { ItemCallbackAdapter(index, 2, onItemEvent) }
        SearchResultItem(film, listener, callback)
    }

    @Composable
    private fun SettingsScreen(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val settingsFragmentCompose = first as SettingsFragmentCompose
        val settingsViewModel = second as SettingsViewModel
        val navController = third as NavHostController
        val profileScreenViewModel = settingsFragmentCompose.profileScreenViewModel
        val storageViewModel =
            settingsFragmentCompose.downloadStorageViewModelLazy.value as DownloadStorageViewModel
        val childFragmentManager = settingsFragmentCompose.childFragmentManager
        // A new page object is built on each composition of this screen, and Create renders it.
        SettingsPage(
            intArgument,
            settingsViewModel,
            storageViewModel,
            navController,
            profileScreenViewModel,
            childFragmentManager
        ).Create()
    }
}
