/*
 * Applies row-section actions by writing straight into the MutableState fields of an existing
 * RowSectionState rather than building a new state, so Compose readers of those fields see each
 * change. Each action kind updates its own group of fields, and any other action leaves the state
 * untouched.
 */
package one.premier.features.showcases.core.presentationlayer.rowsection

import one.premier.features.showcases.core.presentationlayer.actions.RowSectionAction

open class RowSectionReducer {
    /**
     * The when branches test star-projected types because T is erased at runtime, so each branch
     * casts the action back to T.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T : Any> reduceRowSection(oldState: RowSectionState<T>, action: RowSectionAction<T>) {
        when (action) {
            is RowSectionAction.UpdateSectionItems<*> -> {
                action as RowSectionAction.UpdateSectionItems<T>
                oldState.sectionItemsState.value = action.sectionItemsState
                // New items always reset sendCacheFalseParam to false.
                oldState.sendCacheFalseParam.value = false
                oldState.itemsOrderKey.value = action.itemsOrderKey
                oldState.allowAutoScrollToStart.value = action.allowAutoScrollToStart
            }
            is RowSectionAction.UpdateSectionItemSelection<*> -> {
                action as RowSectionAction.UpdateSectionItemSelection<T>
                oldState.selectedItem.value = action.selectedItem
            }
            is RowSectionAction.UpdateSectionItemFocus<*> -> {
                action as RowSectionAction.UpdateSectionItemFocus<T>
                oldState.focusedItem.value = action.focusedItem
                // Focusing a real item also clears the pending-focus flag, so the two never stay
                // set together.
                oldState.focusedOnPending.value = false
            }
            is RowSectionAction.UpdateSectionFocusedOnPending<*> -> {
                action as RowSectionAction.UpdateSectionFocusedOnPending<T>
                // Only this action can set focusedOnPending to true.
                oldState.focusedOnPending.value = action.isFocusedOnPending
            }
            is RowSectionAction.SaveScrollState<*> -> {
                action as RowSectionAction.SaveScrollState<T>
                oldState.scrollState.firstVisibleItemIndex.value = action.firstVisibleItemIndex
                oldState.scrollState.firstVisibleItemScrollOffset.value = action.firstVisibleItemScrollOffset
            }
            else -> {}
        }
    }
}
