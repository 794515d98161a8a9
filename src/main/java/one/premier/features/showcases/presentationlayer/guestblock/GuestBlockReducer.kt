/*
 * Applies guest block actions by writing straight into the section's mutable Compose state, so the
 * existing state object is updated in place rather than replaced.
 */
package one.premier.features.showcases.presentationlayer.guestblock

import one.premier.features.showcases.presentationlayer.actions.GuestBlockSectionAction

class GuestBlockReducer {
    fun reduce(oldState: GuestBlockSectionState, action: GuestBlockSectionAction) {
        when (action) {
            is GuestBlockSectionAction.UpdateSectionFocus -> oldState.isFocused.value = action.isFocused
            is GuestBlockSectionAction.UpdateSectionItem -> oldState.sectionItemsState.value = action.sectionItemsState
        }
    }
}
