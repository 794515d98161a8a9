/*
 * Reduces the sport group screen's actions into state. Each matched action returns a copy of the
 * old state with a few fields changed, and unmatched actions fall through to the AbstractStore
 * base. Loading and Success together drive pageInfoState and the swipe-refresh flag. The other
 * actions set fields that don't depend on each other.
 */
package one.premier.ui.sport.group.shared.impl.ui.flux

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.feed.ItemType
import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore
import one.premier.ui.sport.group.shared.entity.SportGroupState
import one.premier.ui.sport.group.shared.entity.SportWarningState

/**
 * The initial Pending page state means the page counts as loading before any action arrives.
 */
class SportGroupStore : AbstractStore<SportGroupState>(initialState = SportGroupState(pageInfoState = Pending())) {
    /**
     * Success clears isSwipeRefresh, while Fail keeps whatever Loading set. SelectItemAndSection
     * shows the page indicator only for a PROMO section, so a null section hides it.
     */
    override fun newState(oldState: SportGroupState, action: IAction): SportGroupState {
        // NeedScrollUp and ScrolledUp work as a pair: needScrollUp stays true until ScrolledUp is
        // dispatched.
        return when (action) {
            is SportGroupAction.Init -> oldState.copy(
                openOnboardingDialogAdapter = action.openOnboardingDialogAdapter
            )

            is SportGroupAction.Fail -> oldState.copy(pageInfoState = Fail(error = action.error))
            is SportGroupAction.Loading -> oldState.copy(pageInfoState = Pending(), isSwipeRefresh = action.isSwipeRefresh, currentScreen = action.currentScreen)
            is SportGroupAction.Success -> oldState.copy(pageInfoState = Success(action.sportHeader), isSwipeRefresh = false)
            is SportGroupAction.UpdateProfileInfo -> oldState.copy(cachedProfileConfigId = action.cachedProfileId)
            is SportGroupAction.UpdateListPosition -> oldState.copy(
                firstVisibleItemIndex = action.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = action.firstVisibleItemScrollOffset,
            )

            is SportGroupAction.UpdateUserSubscription -> oldState.copy(hasSubscription = action.hasSubscription)
            is SportGroupAction.NeedScrollUp -> oldState.copy(needScrollUp = true)
            is SportGroupAction.ScrolledUp -> oldState.copy(needScrollUp = false)
            is SportGroupAction.SelectItemAndSection -> oldState.copy(
                selectedSection = action.selectedSection,
                selectedItemIndex = action.selectedItemIndex,
                selectedItem = action.selectedItem,
                pageIndicatorVisible = action.selectedSection?.type == ItemType.PROMO
            )

            is SportGroupAction.OpenWarningDialog -> {
                // needWarningDialog is always true here. Closing the dialog drops the whole warning state
                // rather than resetting the flag.
                oldState.copy(sportWarningState = SportWarningState(needWarningDialog = true, warningMessage = action.message))
            }
            is SportGroupAction.CloseWarningDialog -> {
                // A null sportWarningState means no dialog is shown.
                oldState.copy(sportWarningState = null)
            }
            is SportGroupAction.FirstItemFocused -> {
                // No action in this reducer sets this flag back to false.
                oldState.copy(isFirstItemFocused = true)
            }
            is SportGroupAction.SportShelvesChanged -> {
                // The value comes from sportShelvesChecek, which passes true when no sport shelves
                // section is displayed.
                oldState.copy(needShowEmptyEvent = action.needShowEmptyEvent)
            }
            else -> super.newState(oldState, action)
        }
    }
}
