/*
 * Holds the modal sheet's selection and visibility as Compose state, so the sheet recomposes on
 * open and dismiss. open stores the item and section, then raises the target. dismiss lowers the
 * target and clears both.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Stable
class ViewingProgressModalActionsState {

    private val transitionState = MutableTransitionState(false)

    var selectedShowcasesItem: ShowcaseItem<*>? by mutableStateOf(null)
        private set

    var selectedSectionStateItem: SectionState? by mutableStateOf(null)
        private set

    /**
     * Visible while either the current or the target transition value is true.
     */
    val popupVisible
        get() = transitionState.currentState || transitionState.targetState

    /**
     * The selection is cleared along with hiding, so the sheet's click handlers throw in
     * requireNotNull if they run after this.
     */
    fun dismiss() {
        transitionState.targetState = false
        selectedShowcasesItem = null
        selectedSectionStateItem = null
    }

    fun open(
        item: ShowcaseItem<*>,
        sectionState: SectionState,
    ) {
        selectedShowcasesItem = item
        selectedSectionStateItem = sectionState
        transitionState.targetState = true
    }

}
