/*
 * Shows the actions for a continue-watching card in a full-width modal bottom sheet while a
 * ViewingProgressModalActionsState reports it visible. The state is remembered per screen
 * orientation. The caller opens the state with an item and its section. The sheet reads the
 * selected item back and passes clicks out with that item and the section's isTvpu flag.
 * Dismissing clears the selection.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.captionBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.ui_mobile.theme.PremierTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewingProgressModalActions(
    popupState: ViewingProgressModalActionsState,
    onHideClick: (ResultsItemCardgroup, Boolean) -> Unit,
    onInfoClick: (ShowcaseItem<*>) -> Unit,
) {
    if (popupState.popupVisible) {
        // While the sheet is visible the selection must hold a ResultsItemCardgroup; a null
        // selection or any other item type throws here.
        val viewingItem = popupState.selectedShowcasesItem?.item as? ResultsItemCardgroup
            ?: error("ViewingProgressModalActions item is null")
        // With skipPartiallyExpanded the sheet opens straight to full height, with no half-height
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Back press and outside taps are turned off in properties, so only other ways of hiding
        // the sheet, such as dragging it down, reach dismiss through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = popupState::dismiss,
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.Transparent,
            scrimColor = PremierTheme.colorScheme.overlay,
            dragHandle = null,
            contentWindowInsets = { WindowInsets.captionBar },
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = false,
                shouldDismissOnClickOutside = false,
            ),
        ) {
            // isTvpu = false here affects only how the actions are shown. The hide callback gets
            // the flag from the section stored at open instead, and requireNotNull throws if the
            // selection was cleared before the click.
            ViewingProgressActions(
                item = viewingItem,
                displayInfoIcon = true,
                isTvpu = false,
                onInfoClick = { onInfoClick(requireNotNull(popupState.selectedShowcasesItem)) },
                onHideClick = {
                    onHideClick(
                        viewingItem,
                        requireNotNull(popupState.selectedSectionStateItem).isTvpu,
                    )
                },
            )
        }
    }
}

@Composable
fun rememberViewingProgressModalActionsState(): ViewingProgressModalActionsState {
    val configuration = LocalConfiguration.current
    // A new state is created whenever the screen orientation changes
    return remember(configuration.orientation) {
        // A rotation therefore closes an open sheet, because the new state starts hidden with no
        // selection.
        ViewingProgressModalActionsState()
    }
}
