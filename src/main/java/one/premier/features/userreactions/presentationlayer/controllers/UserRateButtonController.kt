/*
 * Turns rating-button UI actions into store actions and one-shot store events, choosing among them
 * by reading the store's current state (focus, expanded, initialized, set-rate flow and
 * auth-requested flags) together with isAuthorized(). A click by an unauthorized user records an
 * auth request, and a later resume uses that record to expand the button once.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import kotlinx.coroutines.CoroutineScope

import one.premier.base.flux.AbstractStore
import one.premier.features.userreactions.presentationlayer.stores.UserRateButtonStore

/**
 * The store defaults to a fresh UserRateButtonStore when none is passed in.
 */
class UserRateButtonController(
    scope: CoroutineScope,
    override val store: AbstractStore<UserRateButtonStore.State> = UserRateButtonStore()
) : ProfileLogoutController<UserRateButtonStore.State, UserRateButtonAction>(
    scope, store
) {

    override fun clearState() {
        dispatcher.handle(UserRateButtonStore.Actions.ClearState)
    }

    override fun dispatch(action: UserRateButtonAction) {
        when (action) {
            is UserRateButtonAction.OnItemNotFocused -> {
                dispatcher.handle(UserRateButtonStore.Actions.SetShowAnimationState(false))
            }
            is UserRateButtonAction.OnFocusChanged -> {
                val isContentHasFocus = action.isContentHasFocus
                dispatcher.handle(UserRateButtonStore.Actions.SetContentHasFocus(isContentHasFocus))
                // Focus is requested only when focus was gained while the button is collapsed; in
                // every other case only the flag is stored.
                if (isContentHasFocus && !currentValue.isExpandedState){
                    dispatcher.handle(UserRateButtonStore.Events.OnRequestFocus)
                }
            }
            is UserRateButtonAction.OnFocusExit -> {
                dispatcher.handle(UserRateButtonStore.Actions.OnFocusExit)
            }
            is UserRateButtonAction.UserRatingItemUpdated -> {
                val userRateIsNull = action.isUserRateNull
                // In the set-rate flow the animation is shown only once the button is initialized,
                // so the first update does not animate. A null rate also requests focus, and the
                // button always collapses.
                if (currentValue.isSetRateFlow) {
                    if (currentValue.isInitialized) {
                        dispatcher.handle(UserRateButtonStore.Actions.SetShowAnimationState(true))
                    }
                    if (userRateIsNull){
                        dispatcher.handle(UserRateButtonStore.Events.OnRequestFocus)
                    }
                    dispatcher.handle(UserRateButtonStore.Actions.SetNotExpandedState)

                }
                // SetInitialized is sent on every update, after the set-rate branch, so the check
                // above reads the flag from before this update.
                dispatcher.handle(UserRateButtonStore.Actions.SetInitialized)
                if (currentValue.isContentHasFocus) {
                    dispatcher.handle(UserRateButtonStore.Events.OnRequestFocus)
                }
            }
            is UserRateButtonAction.OnRateItemClicked -> {
                // Checks run in order: an expanded click, then an authorized click, then an auth
                // request.
                if (currentValue.isExpandedState) {
                    dispatcher.handle(UserRateButtonStore.Actions.OnClickExpandedState)
                    return
                }
                if (isAuthorized()) {
                    dispatcher.handle(UserRateButtonStore.Actions.OnClickRateItem)
                    return
                }
                dispatcher.handle(UserRateButtonStore.Actions.SetRequestedAuth(true))
                dispatcher.handle(UserRateButtonStore.Events.OnNeedAuth)
            }
            is UserRateButtonAction.UserRateButtonResumed -> {
                // The auth flag is cleared on every resume, so a pending auth request expands the
                // button at most once.
                if (currentValue.isRequestedAuth && isAuthorized()) {
                    dispatcher.handle(UserRateButtonStore.Actions.SetExpandedState)
                }
                if (currentValue.isInitialized && currentValue.isContentHasFocus) {
                    dispatcher.handle(UserRateButtonStore.Events.OnRequestFocus)
                }
                dispatcher.handle(UserRateButtonStore.Actions.SetRequestedAuth(false))
            }
        }
    }
}
