/*
 * Draws the downloads list screen body: a lazy list of download items, or a caller-supplied
 * placeholder when there are none, with delete buttons laid over the bottom while editing.
 * DownloadsListOrganism reads the view state and picks ListPlaceholder or ListContent. Both use
 * one LazyListState, so scroll position and impression tracking follow whichever list is showing.
 * User actions go to the DownloadsListViewCallbacks listener, which is handed to each item and to
 * the delete buttons. CollectListImpressions reports the visible items together with the current
 * and previous screen names taken from Analytics.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.feature.analytics.Analytics

import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.video.presentationlayer.collectImpressions

@Composable
internal fun DownloadsListOrganism(
    uiState: DownloadsListViewState,
    uiEventsListener: DownloadsListViewCallbacks,
    placeholder: LazyListScope.() -> Unit = {},
) {
    val screenConfig = rememberScreenConfiguration()
    val listState = rememberLazyListState()
    // Only DeleteButtons uses this modifier. It is remembered per isTablet value: 430dp wide on
    // tablets, full width otherwise.
    val modifier = remember(screenConfig.isTablet) {
        if (screenConfig.isTablet) Modifier.width(430.dp) else Modifier.fillMaxWidth()
    }

    val items = uiState.items
    // The effect is keyed on emptiness, not on the list, so it runs again only when the list flips
    // between empty and non-empty. Example: 0 to 3 items changes the key and scrolls to item 0.
    // Going from 3 to 5 items keeps the key false, so there is no scroll.
    LaunchedEffect(items.isEmpty()) {
        if (items.isNotEmpty()) {
            listState.requestScrollToItem(0)
        }
    }

    // Impressions are collected from the same listState whether the placeholder or the content is
    // showing.
    CollectListImpressions(uiState.items, listState)

    // The list is drawn first, so the bottom-aligned delete buttons sit on top of it.
    Box(contentAlignment = Alignment.TopStart) {
        if (items.isEmpty()) ListPlaceholder(listState, placeholder) else ListContent(uiState, uiEventsListener, listState)

        if (uiState.isEditing) {
            // Delete-all is always offered while editing. Delete-selected appears only when at
            // least one videoId is selected.
            DeleteButtons(
                modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = Padding.x8, vertical = Padding.x6),
                hasSelection = uiState.selectedItems.isNotEmpty(),
                uiEventsListener::onDeleteSelectedItemsButtonClicked,
                uiEventsListener::onDeleteAllButtonClicked,
            )
        }
    }
}

@Composable
private fun ListPlaceholder(
    state: LazyListState,
    placeholder: LazyListScope.() -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize(), state = state) {
        placeholder()
    }
}

@Composable
private fun ListContent(
    state: DownloadsListViewState,
    callbacks: DownloadsListViewCallbacks,
    listState: LazyListState,
) {
    val items = state.items
    val selectedItems = state.selectedItems
    val editing = state.isEditing
    LazyColumn(
        Modifier.fillMaxSize(),
        state = listState,
    ) {
        // The key ties each row's state to its videoId, so it survives reordering. Compose needs
        // keys to be unique, so two items with the same videoId would fail.
        itemsIndexed(
            items = items,
            key = { _, item -> item.videoId },
        ) { index, state ->
            DownloadListItemMolecule(
                item = state,
                index = index,
                selected = selectedItems.contains(state.videoId),
                mode = if (editing) ListItemMode.Editing else ListItemMode.Normal,
                uiEventsListener = callbacks,
            )
            // No divider after the last item
            if (index < items.size - 1) {
                ListItemDivider()
            }
        }
    }
}

@Composable
private fun DeleteButtons(
    modifier: Modifier,
    hasSelection: Boolean,
    onDeleteSelected: () -> Unit,
    onDeleteAll: () -> Unit,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The primary delete-selected button sits above the delete-all button, separated by bottom
    // padding.
    if (hasSelection) {
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Padding.x4),
            text = stringResource(id = R.string.download_list_delete_selected_button_title),
            type = ButtonProperties.Type.Primary,
            onClick = onDeleteSelected,
        )
    }
    Button(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.download_list_delete_all_button_title),
        type = ButtonProperties.Type.Secondary,
        onClick = onDeleteAll,
    )
}

@Composable
private fun ListItemDivider() {
    // Each divider is a 1dp line in the card delimiter color, inset by listContentPadding.
    Divider(
        Modifier.padding(listContentPadding),
        color = colorResource(gpm.tnt_premier.uikit.R.color.downloads_card_delimiter),
        thickness = 1.dp,
    )
}

@Composable
private fun CollectListImpressions(
    items: List<DownloadItemUiState>,
    state: LazyListState,
) {
    // Both screen names are read once, on first composition. Later changes in Analytics do not
    // reach this composable while it stays in the tree.
    val currentScreen = remember { Analytics.screenSource?.currentScreenName }
    val providerScreen = remember { Analytics.screenSource?.prevScreenName }
    // These lambdas are rebuilt only when the items list instance changes. getOrNull returns null
    // for an index outside the list: index 5 with 3 items gives null.
    val itemsGetter = remember(items) {
        { items }
    }
    val visibleListItemsProvider = remember(items) {
        { index: Int -> items.getOrNull(index) }
    }
    // The transform is built once, from the screen names captured above.
    val impressionsTransform = remember {
        toVisibleItemImpressionsTransform(currentScreen, providerScreen)
    }

    collectImpressions(
        itemsGetter,
        state,
        visibleItemsProvider = visibleListItemsProvider,
        transform = impressionsTransform,
    )
}
