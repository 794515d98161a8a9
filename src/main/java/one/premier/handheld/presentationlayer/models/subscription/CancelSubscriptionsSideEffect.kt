/*
 * Side effects that the cancel dialog's model emits; CloseDialog asks the view to close.
 */
package one.premier.handheld.presentationlayer.models.subscription

import one.premier.base.redux.api.ISideEffect

sealed interface CancelSubscriptionsSideEffect : ISideEffect {
    data object CloseDialog : CancelSubscriptionsSideEffect
}
