/*
 * Store that turns watch-also actions into new state. Each known action copies the old state and
 * changes only its own fields.
 */
package one.premier.video.presentationlayer.contentcard

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

class WatchAlsoStore : AbstractStore<WatchAlsoState>(WatchAlsoState()) {
    override fun newState(oldState: WatchAlsoState, action: IAction): WatchAlsoState {
        // Data replaces hasSubscription and the paged flow together and keeps selection and focus.
        // Any other action goes to the base store's newState.
        return when (action) {
            is WatchAlsoAction.Data -> oldState.copy(
                hasSubscription = action.hasSubscription,
                data = action.data
            )

            is WatchAlsoAction.Selected -> oldState.copy(
                selectedItemCardgroup = action.selectedItemCardgroup
            )

            is WatchAlsoAction.FocusItem -> oldState.copy(
                focusedItemCardgroup = action.focusedItemCardgroup
            )

            is WatchAlsoAction.Focused -> oldState.copy(
                isFocused = action.isFocused
            )

            else -> super.newState(oldState, action)
        }
    }
}
