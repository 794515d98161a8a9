/*
 * Applies promo-section actions to a PromoSectionState by writing into its mutable holders in
 * place instead of returning a new state. Selection actions move a wrapping cursor over the loaded
 * item list and keep selectedItem and currentIndex pointing at the same position. The other
 * actions copy the active flag, the item list or indicator values straight into the state.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

import gpm.premier.component.presentationlayer.getOrNull
import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState
import one.premier.features.showcases.core.presentationlayer.actions.ButtonAction
import one.premier.features.showcases.core.presentationlayer.actions.PromoSectionAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer

internal class PromoSectionReducer : SectionReducer<PromoSectionState, PromoSectionAction> {

    override fun reduce(state: PromoSectionState, action: PromoSectionAction) {
        when (action) {
            is PromoSectionAction.UpdateSelectedItem -> handleUpdateCurrentSelectedItem(state = state, buttonAction = action.buttonAction)
            is PromoSectionAction.UpdateSectionActive -> handleUpdateSectionActive(state = state, action = action)
            is PromoSectionAction.UpdatePromoSectionItems -> handleUpdatePromoSectionItems(state = state, action = action)
            is PromoSectionAction.UpdatePagerIndicatorState -> handleUpdatePagerIndicatorState(state = state, action = action)
        }
    }

    /**
     * Each branch writes selectedItem and currentIndex together so that both describe the same
     * list position.
     */
    private fun handleUpdateCurrentSelectedItem(state: PromoSectionState, buttonAction: ButtonAction) {
        when (buttonAction) {
            ButtonAction.LEFT -> {
                // If the items state gives no list, the step is skipped and both values stay as
                // they were.
                val list = state.sectionItemState.value.getOrNull() ?: return
                val currentIndex = state.currentIndex.value
                val listSize = list.size
                var nextIndex = currentIndex - 1
                // Wraps backwards, so from index 0 on a list of 4, nextIndex is -1 and becomes 3.
                nextIndex = if (nextIndex < 0) listSize - 1 else nextIndex
                // If nextIndex lies beyond the list, the last item is selected instead.
                state.selectedItem.value = list.getOrNull(nextIndex) ?: list.lastOrNull()
                state.currentIndex.value = nextIndex
            }

            ButtonAction.RIGHT -> {
                val list = state.sectionItemState.value.getOrNull() ?: return
                val listSize = list.size
                val currentIndex = state.currentIndex.value + 1
                // Wraps forwards, so on a list of 4 index 3 steps to 4 and becomes 0. From the
                // initial -1, the first step lands on 0.
                val nextIndex = if (currentIndex < listSize) currentIndex else 0
                state.selectedItem.value = list.getOrNull(nextIndex) ?: list.firstOrNull()
                state.currentIndex.value = nextIndex
            }

            ButtonAction.BACK -> {
                val list = state.sectionItemState.value.getOrNull()
                // With no list loaded, the selection becomes null but the index is still set to 0.
                state.selectedItem.value = list?.firstOrNull()
                state.currentIndex.value = 0
            }

            ButtonAction.INIT -> {
                val list = state.sectionItemState.value.getOrNull()
                val currentSelected = state.selectedItem.value ?: list?.firstOrNull()
                // Keeps any existing selection and looks up its position. If the item is missing
                // from the list (indexOf gives -1) or there is no list, the index falls back to 0.
                val currentIndex = list?.indexOf(currentSelected)?.takeIf { it >= 0 } ?: 0
                state.selectedItem.value = currentSelected
                state.currentIndex.value = currentIndex
            }
        }
    }

    private fun handleUpdateSectionActive(state: PromoSectionState, action: PromoSectionAction.UpdateSectionActive) {
        state.isActive.value = action.isActive
    }

    private fun handleUpdatePagerIndicatorState(state: PromoSectionState, action: PromoSectionAction.UpdatePagerIndicatorState) {
        // When there is no indicator holder, there is nothing to update.
        val oldState = state.indicationState ?: return
        val indicationState = oldState.value
        // A null field in the action keeps the previous page or count, and the visible range is
        // always carried over. Assigning a new value lets observers see the change.
        oldState.value = PagerIndicatorState(
            currentPage = action.currentPage ?: indicationState.currentPage,
            pageCount = action.pageCount ?: indicationState.pageCount,
            range = indicationState.range
        )
    }

    private fun handleUpdatePromoSectionItems(state: PromoSectionState, action: PromoSectionAction.UpdatePromoSectionItems) {
        state.sectionItemState.value = action.items
    }
}
