/*
 * Holds the main screen's UI state and updates it like a reducer: newState takes the old State and
 * an action and returns a copy with only the matching fields changed. Each action class here has
 * its own branch, and any action without one falls through to AbstractStore's newState. Tab
 * selection records the screen id, its navigation arguments and whether the id changed.
 * ResetSelectedScreenNavArgs clears those arguments together with the page error flag.
 */
package one.premier.features.apptabs.presentationlayer.stores

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.businesslayer.objects.ProfileResult
import gpm.tnt_premier.objects.subscriptions.MenuPromoButtonItem
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class MainStore : AbstractStore<MainStore.State>(MainStore.State()) {

    /**
     * The store starts from every default, so isSelectedTabChanged reads true until the first
     * OnNewTabSelected sets it.
     */
    data class State(
        val state: States<ProfileResult>? = null,
        val menuPromoButton: MenuPromoButtonItem? = null,
        val catalogCount: Int = 0,
        val isChild: Boolean = false,
        val selectedScreenId: String? = null,
        val selectedScreenNavArgs: ScreenNavArgs? = null,
        val isSelectedTabChanged: Boolean = true,
        val isPageError: Boolean = false,
        val isShowStub: Boolean = false,
        val hasTechnicalBreak: Boolean = false,
    ) : IState

    data class UpdateCatalogCount(val count: Int) : IAction
    data class UpdateMenuPromoButton(val menuPromoButton: MenuPromoButtonItem?) : IAction
    data class PageError(val isPageError: Boolean) : IAction
    data class ShowStubState(val isShowStub: Boolean) : IAction
    data class TechnicalBreak(val hasTechnicalBreak: Boolean) : IAction

    /**
     * Sets the profile state and the child flag together; an omitted argument resets state to null
     * or isChild to false rather than keeping the old value.
     */
    data class Action(
        val state: States<ProfileResult>? = null,
        val isChild: Boolean = false
    ) : IAction

    data class OnNewTabSelected(
        val selectedScreenId: String,
        val selectedScreenNavArgs: ScreenNavArgs?) : IAction

    object CloseOnboardingFragments : IEvent
    object ReplaceFragment : IEvent
    object ResetSelectedScreenNavArgs : IAction

    /**
     * Branches test the action type in order, and each copies oldState changing only its own
     * fields, so all other state carries over unchanged.
     */
    override fun newState(oldState: State, action: IAction): State =
        when {
            action is Action -> {
                oldState.copy(state = action.state, isChild = action.isChild)
            }
            action is UpdateMenuPromoButton -> {
                oldState.copy(menuPromoButton = action.menuPromoButton)
            }
            action is OnNewTabSelected -> {
                // Flags a change whenever the screen id differs. Reselecting
                // the same id with new args gives false.
                oldState.copy(
                    isSelectedTabChanged = oldState.selectedScreenId != action.selectedScreenId,
                    selectedScreenId = action.selectedScreenId,
                    selectedScreenNavArgs = action.selectedScreenNavArgs
                )
            }
            // Stores the count as given, with no range check.
            action is UpdateCatalogCount -> {
                oldState.copy(catalogCount = action.count)
            }
            // Also clears isPageError, so the error flag does not outlive the arguments it was
            // raised for.
            action is ResetSelectedScreenNavArgs -> {
                oldState.copy(selectedScreenNavArgs = null, isPageError = false)
            }
            action is PageError -> {
                oldState.copy(isPageError = action.isPageError)
            }
            action is TechnicalBreak -> {
                oldState.copy(hasTechnicalBreak = action.hasTechnicalBreak)
            }
            action is ShowStubState -> {
                oldState.copy(isShowStub = action.isShowStub)
            }
            else -> super.newState(oldState, action)
        }
}
