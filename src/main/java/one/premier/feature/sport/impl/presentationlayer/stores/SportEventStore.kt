/*
 * Reduces sport event actions into a new SportEventState by copying the previous state and
 * changing only the fields each action carries. Actions not matched here are passed to the base
 * store's newState, which decides what happens to them.
 */
package one.premier.feature.sport.impl.presentationlayer.stores

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore

/**
 * Starts with page info Pending, the same as the state class default.
 */
internal class SportEventStore: AbstractStore<SportEventState>(SportEventState(
    pageInfoState = Pending(),
)) {
    /**
     * Loading resets page info to Pending and records the refresh kind and screen. Success stores
     * the event and clears isSwipeRefresh, while Fail leaves it unchanged. So
     * Loading(isSwipeRefresh = true) followed by Success ends with false, but followed by Fail
     * stays true. NeedScrollUp and ScrolledUp set and clear needScrollUp as a pair.
     */
    override fun newState(oldState: SportEventState, action: IAction): SportEventState = when(action){
        is SportEventAction.Loading -> oldState.copy(pageInfoState = Pending(), isSwipeRefresh = action.isSwipeRefresh, currentScreen = action.currentScreen)
        is SportEventAction.Success -> oldState.copy(pageInfoState = Success(action.sportEvent), isSwipeRefresh = false)
        is SportEventAction.Fail -> oldState.copy(pageInfoState = Fail(action.error))
        is SportEventAction.ProfileId -> oldState.copy(cachedProfileConfigId = action.cachedProfileId)
        is SportEventAction.UpdateListPosition -> oldState.copy(firstVisibleItemIndex = action.firstVisibleItemIndex, firstVisibleItemScrollOffset = action.firstVisibleItemScrollOffset)
        is SportEventAction.UpdateUserSubscription -> oldState.copy(hasSubscription = action.hasSubscription)
        is SportEventAction.NeedScrollUp -> oldState.copy(needScrollUp = true)
        is SportEventAction.ScrolledUp -> oldState.copy(needScrollUp = false)
        is SportEventAction.ShowNotStartedYetDialog -> oldState.copy(isShowNotStartedYetDialog = action.isShow)
        is SportEventAction.ShowEndedDialog -> oldState.copy(isShowEndedDialog = action.isShow)
        is SportEventAction.SaveChannelUmaCode -> oldState.copy(channelUmaCode  = action.channelUmaCode)
        is SportEventAction.ShowLoading -> oldState.copy(isLoading = action.isLoading)
        else -> super.newState(oldState, action)
    }
}
