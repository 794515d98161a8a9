/*
 * Reducer for a rate button's UI flags: each action copies the old state with some flags changed,
 * actions it does not know go to the base store, and ClearState resets everything. Clicking the
 * expanded button starts the set-rate flow, initialization ends it, and leaving focus collapses
 * the button and stops its animation. The nested events signal a need for auth and a request for
 * focus, but this reducer never emits them.
 */
package one.premier.features.userreactions.presentationlayer.stores

import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class UserRateButtonStore : AbstractStore<UserRateButtonStore.State>(State()) {

    /**
     * Set actions write only their own flag, while the On actions below can change several flags
     * at once.
     */
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Actions.SetExpandedState -> oldState.copy(isExpandedState = true)
            is Actions.SetNotExpandedState -> oldState.copy(isExpandedState = false)
            is Actions.SetRequestedAuth -> oldState.copy(isRequestedAuth = action.isRequestedAuth)
            is Actions.SetShowAnimationState -> oldState.copy(isShowAnimationState = action.isShowAnimationState)
            is Actions.SetInitialized -> oldState.copy(isInitialized = true, isSetRateFlow = false)
            is Actions.SetContentHasFocus -> oldState.copy(isContentHasFocus = action.isContentHasFocus)

            is Actions.OnFocusExit -> oldState.copy(isExpandedState = false, isShowAnimationState = false)
            is Actions.OnClickExpandedState -> oldState.copy(isSetRateFlow = true)
            is Actions.OnClickRateItem -> oldState.copy(isExpandedState = true, isShowAnimationState = false)

            is Actions.ClearState -> State()

            else -> super.newState(oldState, action)
        }
    }

    /**
     * Every flag starts false, and ClearState restores exactly these defaults.
     */
    data class State(
        val isExpandedState: Boolean = false,
        val isRequestedAuth: Boolean = false,
        val isInitialized: Boolean = false,
        val isContentHasFocus: Boolean = false,
        val isShowAnimationState: Boolean = false,

        val isSetRateFlow: Boolean = false
    ) : IState

    sealed class Actions : IAction {
        data object SetExpandedState : Actions()
        data object SetNotExpandedState : Actions()
        data class SetRequestedAuth(val isRequestedAuth: Boolean) : Actions()
        data class SetShowAnimationState(val isShowAnimationState: Boolean) : Actions()
        /**
         * Also resets isSetRateFlow, so a rate flow started earlier is dropped.
         */
        data object SetInitialized : Actions()
        data class SetContentHasFocus(val isContentHasFocus: Boolean) : Actions()

        data object OnFocusExit : Actions()
        /**
         * Only turns on isSetRateFlow and leaves the expanded flag as it is.
         */
        data object OnClickExpandedState : Actions()
        /**
         * Keeps the button expanded but stops the animation: expanded false with animation true
         * becomes expanded true with animation false.
         */
        data object OnClickRateItem : Actions()

        data object ClearState : Actions()
    }

    sealed class Events : IEvent {
        data object OnNeedAuth : Events()
        data object OnRequestFocus : Events()
    }
}
