/*
 * Updates a ScrollUpButtonState in place: only UpdateButtonFocus changes anything, copying its
 * flag into isFocused, and every other action is ignored.
 */
package one.premier.features.showcases.core.presentationlayer.sections.scrollup

import one.premier.features.showcases.core.presentationlayer.actions.ScrollUpButtonAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer

class ScrollUpReducer : SectionReducer<ScrollUpButtonState, ScrollUpButtonAction> {
    override fun reduce(state: ScrollUpButtonState, action: ScrollUpButtonAction) {
        when (action) {

            is ScrollUpButtonAction.UpdateButtonFocus -> {
                // reduce returns nothing, so the change reaches observers only through this
                // MutableState write.
                state.isFocused.value = action.isFocused
            }

            else -> {}
        }
    }
}
