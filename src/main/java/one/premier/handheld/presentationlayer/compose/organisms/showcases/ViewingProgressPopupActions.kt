package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlin.math.roundToInt

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Composable
fun ViewingProgressPopupActions(
    popupState: ViewingProgressPopupActionsState,
    onHideClick: (ResultsItemCardgroup, Boolean) -> Unit,
    onInfoClick: (ShowcaseItem<*>) -> Unit,
) {
    if (popupState.popupVisible) {
        val viewingItem = popupState.selectedShowcasesItem?.item as? ResultsItemCardgroup
            ?: error("ViewingProgressPopupActions item is null")
        // TopStart alignment makes the offset below count from the anchor's top-left corner.
        Popup(
            onDismissRequest = popupState::dismiss,
            properties = PopupProperties(
                focusable = true,
                dismissOnClickOutside = true,
                dismissOnBackPress = true,
            ),
            alignment = Alignment.TopStart,
            content = {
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
                    modifier = Modifier.offset {
                        // Offsets are float pixels and are rounded to whole pixels. They are read
                        // inside the offset lambda, so a change in bounds repositions the popup
                        // without recomposing it.
                        IntOffset(
                            x = popupState.finalOffsetX.roundToInt(),
                            y = popupState.finalOffsetY.roundToInt(),
                        )
                    },
                )
            },
        )
    }
}

@Composable
fun rememberViewingProgressPopupActionsState(): ViewingProgressPopupActionsState {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Screen size comes from the configuration in dp and is converted to px once.
    val screenWidthPx = density.run { configuration.screenWidthDp.dp.toPx() }
    val screenHeightPx = density.run { configuration.screenHeightDp.dp.toPx() }
    // 108.dp is the room kept below the item for the action panel when clamping vertically.
    val actionPanelHeightPx = density.run { 108.dp.toPx() }
    // A new state is created whenever the screen orientation changes
    return remember(configuration.orientation) {
        ViewingProgressPopupActionsState(
            screenWidthPx = screenWidthPx,
            screenHeightPx = screenHeightPx,
            actionPanelHeightPx = actionPanelHeightPx,
        )
    }
}
