/*
 * Holds the profile screen's state as one immutable State value and derives each new state in
 * newState from the old state and an incoming action. Four actions each replace exactly one field
 * through copy and leave the other fields as they were. Any other action goes unchanged to the
 * base store's newState. Navigation values are one-off events and hold no state here.
 */
package one.premier.features.profile.presentation.stores

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.IEvent
import one.premier.base.flux.AbstractStore
import gpm.tnt_premier.objects.account.Profile
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType

class ProfileStore : AbstractStore<ProfileStore.State>(State()) {

    /**
     * Every field starts null except isShowInternetTooltip, which starts true; newState only ever
     * sets that flag to false, through HideInternetTooltip, and nothing here sets it back to true.
     */
    data class State(
        val profilesState: States<ProfileListEntity?>? = null,
        val optionsState: States<List<ProfileItem>>? = null,
        val notificationsCount: Int? = null,
        val isShowInternetTooltip: Boolean = true
    ): IState

    data class ProfileAction(val profilesState: States<ProfileListEntity?>): IAction

    data class OptionsAction(val optionsState: States<List<ProfileItem>>): IAction

    /**
     * A null count is stored as it is, which clears notificationsCount back to its initial null.
     */
    data class NotificationsCounterAction(val count: Int?): IAction

    object HideInternetTooltip: IAction

    /**
     * One-off actions that change no field: the selected profile changed, the user logged out,
     * a message to show.
     */
    object ProfileChanged: IAction

    object Logout: IAction

    data class ShowMessage(val message: String): IAction

    /**
     * One-off requests of the profile screen for a screen or dialog to open; they change no state
     * and go out through the store's event flow, where the screen's content takes them.
     */
    sealed interface Navigation : IEvent {
        object CreateProfile : Navigation
        data class EditProfile(val profile: Profile) : Navigation
        object SelectOrEditProfile : Navigation
        object Login : Navigation
        object LogoutConfirm : Navigation
        data class ProfileScreen(val type: String) : Navigation
        data class Subscriptions(val type: DeepLinkSubscriptionsType?) : Navigation
        data class ChildPinExit(val profile: Profile) : Navigation
        data class GracePeriod(val subscriptionId: String) : Navigation
        object PromoCode : Navigation
        object NoSubscriptions : Navigation
    }

    /**
     * The when is a statement with no else branch, so an unmatched action falls through to the
     * call after it instead of failing.
     */
    override fun newState(oldState: State, action: IAction): State {
        when(action) {
            is ProfileAction -> return oldState.copy(profilesState = action.profilesState)
            is OptionsAction -> return oldState.copy(optionsState = action.optionsState)
            is NotificationsCounterAction -> return oldState.copy(notificationsCount = action.count)
            is HideInternetTooltip -> return oldState.copy(isShowInternetTooltip = false)
        }
        // ProfileChanged, Logout, ShowMessage and any unknown action reach this call, so the base
        // store decides their result.
        return super.newState(oldState, action)
    }

}
