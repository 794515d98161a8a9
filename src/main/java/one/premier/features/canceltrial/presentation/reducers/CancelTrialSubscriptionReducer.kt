/*
 * Turns cancel-trial dialog actions into new state: only Init changes anything, copying its texts
 * and the first-dialog flag into the state, while every click or analytics action returns the
 * state unchanged.
 */
package one.premier.features.canceltrial.presentation.reducers

import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionAction
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionState

class CancelTrialSubscriptionReducer {

    fun reduce(currentState: CancelTrialSubscriptionState, action: CancelTrialSubscriptionAction): CancelTrialSubscriptionState {
        // Init sets all five state fields, so a later Init fully overwrites an earlier one.
        return when (action) {
            is CancelTrialSubscriptionAction.Init -> currentState.copy(
                title = action.title,
                description = action.description,
                staySubscribedButtonText = action.staySubscribedButtonText,
                cancelSubscriptionButtonText = action.cancelSubscriptionButtonText,
                isFirstDialog = action.isFirstDialog
            )

            else -> currentState
        }
    }
}
