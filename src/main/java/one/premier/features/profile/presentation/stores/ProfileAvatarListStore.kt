/*
 * Flux store holding the avatar list's loading state, starting as Pending. Actions.Update replaces
 * that state wholesale, and any other action goes to AbstractStore's default handling.
 */
package one.premier.features.profile.presentation.stores

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.tnt_premier.objects.account.Avatar
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IState

class ProfileAvatarListStore :
    AbstractStore<ProfileAvatarListStore.State>(
        State(avatarsState = Pending()),
    ) {

    sealed class Actions : IAction {
        data class Update(val avatarsState: States<List<Avatar>>) : Actions()
    }

    data class State(
        val avatarsState: States<List<Avatar>> = Pending(),
    ) : IState

    /**
     * copy keeps the rest of the old state, so only avatarsState changes on Update.
     */
    override fun newState(oldState: State, action: IAction) =
        when (action) {
            is Actions.Update ->
                oldState.copy(
                    avatarsState = action.avatarsState,
                )
            else -> super.newState(oldState, action)
        }
}
