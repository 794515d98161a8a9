/*
 * Flux-style store for the profile creation form: newState reduces each dispatched action into a
 * new immutable copy of State, and Events carry one-off notifications such as errors. Each action
 * replaces only its own fields, so the other fields keep their values between updates.
 */
package one.premier.features.profilecreate.presentation.stores

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.account.Avatar

import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class ProfileCreateStore : AbstractStore<ProfileCreateStore.State>(State()) {
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Actions.UpdateCreateState -> oldState.copy(createState = action.state)
            is Actions.UpdateProfileName -> oldState.copy(name = action.name, isCreateEnabled = action.name.isNotBlank())
            is Actions.UpdateIsKids -> oldState.copy(isKids = action.isKids)
            is Actions.UpdateAvatars -> oldState.copy(avatars = action.avatars)
            else -> super.newState(oldState, action)
        }
    }

    data class State(
        val createState: States<Unit>? = null,
        val name: String = "",
        val isKids: Boolean = false,
        val isCreateEnabled: Boolean = false,
        val avatars: List<Avatar>? = null,
    ) : IState

    sealed class Actions : IAction {
        data class UpdateCreateState(val state: States<Unit>): Actions()
        data class UpdateProfileName(val name: String): Actions()
        data class UpdateIsKids(val isKids: Boolean): Actions()
        data class UpdateAvatars(val avatars: List<Avatar>?): Actions()
    }

    sealed class Events : IEvent {
        data class ShowNotificationError(val error: Throwable): Events()
    }
}
