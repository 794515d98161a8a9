/*
 * Tracks the popup's selection, the selected card's on-screen bounds and its visibility. It turns
 * those bounds into a clamped top-left offset for the popup's content. open stores the item,
 * section and bounds, then shows the popup. dismiss hides it and resets all three. The offsets are
 * worked out on each read from the bounds and the screen sizes given at construction, all in
 * pixels.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Stable
class ViewingProgressPopupActionsState(
    private val screenWidthPx: Float,
    private val screenHeightPx: Float,
    private val actionPanelHeightPx: Float,
) {

    private val transitionState = MutableTransitionState(false)

    /**
     * The setter is public, so the bounds can also change outside open and the offsets follow on
     * the next read.
     */
    var selectedItemBounds: Rect by mutableStateOf(Rect.Zero)

    var selectedShowcasesItem: ShowcaseItem<*>? by mutableStateOf(null)
        private set

    var selectedSectionStateItem: SectionState? by mutableStateOf(null)
        private set

    val popupVisible
        get() = transitionState.currentState || transitionState.targetState

    /**
     * A plain cast: it gives null when nothing is selected and throws if the item is of another
     * type.
     */
    val viewingItem: ResultsItemCardgroup?
        get() = selectedShowcasesItem?.item as ResultsItemCardgroup?

    fun dismiss() {
        transitionState.targetState = false
        selectedShowcasesItem = null
        selectedSectionStateItem = null
        selectedItemBounds = Rect.Zero
    }

    fun open(
        item: ShowcaseItem<*>,
        bounds: Rect,
        sectionState: SectionState,
    ) {
        selectedShowcasesItem = item
        selectedSectionStateItem = sectionState
        selectedItemBounds = bounds
        transitionState.targetState = true
    }

    // Shifts the popup left so the item does not go past the right screen edge
    val finalOffsetX: Float
        get() {
            // Example: with a 1080 px screen, a left edge of 900 and a width of 300, 1200 > 1080
            // gives x = 780.
            return if ((selectedItemBounds.left + selectedItemBounds.size.width) > screenWidthPx) {
                screenWidthPx - selectedItemBounds.size.width
            } else {
                selectedItemBounds.left
            }
        }

    // Shifts the popup up so the item and the action panel below it stay on screen
    val finalOffsetY: Float
        get() {
            // Example: with a 2000 px screen, a top of 1700, a height of 300 and a 216 px panel,
            // 2216 > 2000 gives y = 1484.
            return if ((selectedItemBounds.top + selectedItemBounds.size.height + actionPanelHeightPx) > screenHeightPx) {
                screenHeightPx - selectedItemBounds.size.height - actionPanelHeightPx
            } else {
                selectedItemBounds.top
            }
        }

}
