/*
 * Holds the showcase gesture handlers and decides which action overlay a card gesture opens. Plain
 * taps are forwarded unchanged to the listener. A dots tap on a progress card opens the popup on
 * tablets and the modal on phones, while regular and collection cards go to the external dots
 * callback. A long press on a progress card always opens the popup. The popup and modal states are
 * public so ShowcasesClickRender can draw them.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Stable
class ShowcasesClickRenderState (
    private val isTablet: Boolean,
    val showcasesClickListener: ShowcasesClickListener,
    val popupActionsState: ViewingProgressPopupActionsState,
    val modalActionsState: ViewingProgressModalActionsState,
    private val showcasesOnDotsClick: (ResultsItemCardgroup) -> Unit,
) {

    fun onClick(item: ShowcaseItem<*>) {
        showcasesClickListener.onClick(item)
    }

    fun onClickDots(
        item: ShowcaseItem<*>,
        bounds: Rect,
        sectionState: SectionState
    ) {
        when (item) {
            is ShowcaseItem.ShowcaseViewProgressCardItem -> {
                // Only the popup receives the card's bounds; the modal is opened with just the
                // item and the section state.
                if (isTablet) {
                    popupActionsState.open(
                        item = item,
                        sectionState = sectionState,
                        bounds = bounds,
                    )
                } else {
                    modalActionsState.open(
                        item = item,
                        sectionState = sectionState
                    )
                }
            }

            is ShowcaseItem.ShowcaseCardItem,
            is ShowcaseItem.ShowcaseCollectionsItem -> {
                // Both item kinds are treated as carrying a ResultsItemCardgroup payload, which is
                // handed to the outer callback.
                showcasesOnDotsClick(item.item as ResultsItemCardgroup)
            }

            else -> {

            }
        }
    }

    fun onLongClick(
        item: ShowcaseItem<*>,
        bounds: Rect,
        sectionState: SectionState
    ) {
        when (item) {
            is ShowcaseItem.ShowcaseViewProgressCardItem -> {
                // A long press ignores isTablet, so the popup opens with bounds on every device.
                popupActionsState.open(
                    item = item,
                    sectionState = sectionState,
                    bounds = bounds,
                )
            }

            else -> {

            }
        }
    }
}
