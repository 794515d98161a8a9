/*
 * Holds one item's reaction state (watched and not-interested flags with their reaction ids), its
 * age restriction and a pending-auth flow, and rebuilds an immutable State for each dispatched
 * action in newState. UpdateReactions sets both reactions from a full list. AddReaction and
 * DeleteReaction then change one reaction at a time. In the auth flow, NeedAuth raises needAuth
 * and remembers the clicked item, CloseAuthScreen lowers the flag, and TryToggleAfterAuth or
 * UnsuccessfulAuthed drops the item. Actions not matched here go to AbstractStore's newState.
 */
package one.premier.features.userreactions.presentationlayer.stores

import gpm.tnt_premier.objects.userreactions.TypeReaction
import gpm.tnt_premier.objects.userreactions.UserReaction
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

/**
 * Starts with every field at its default: no reactions, no pending auth and no item id.
 */
class UserReactionsStore : AbstractStore<UserReactionsStore.State>(initialState = State()) {

    sealed class Actions : IAction {
        data class UpdateReactions(val tvUmaId: Int, val userReactions: List<UserReaction>) : Actions()
        data class UpdateContentAgeRestriction(val contentAgeRestriction: String?) : Actions()
        data class AddReaction(val userReaction: UserReaction, val isBecomeBetterMessage: Boolean) : Actions()
        data class DeleteReaction(val typeReaction: TypeReaction, val isBecomeBetterMessage: Boolean) : Actions()
        data object ExitFocus : Actions()
        data class NeedAuth(val itemId: Int) : Actions()
        data object CloseAuthScreen : Actions()
        data class SaveTvUmaId(val tvUmaId: Int) : Actions()
        data object TryToggleAfterAuth : Actions()
        data object UnsuccessfulAuthed : Actions()
        data object ClearState : Actions()
    }

    sealed class Events : IEvent {
        data object ShowBecomeBetterMessage : Events()
        data object ShowFailMessage : Events()
    }

    data class State(
        val tvUmaId: Int? = null,
        val isWatched: Boolean = false,
        val isBecomeBetterMessage: Boolean = false,
        val watchedId: Int? = null,
        val isNotInterested: Boolean = false,
        val notInterestedId: Int? = null,
        val needAuth: Boolean = false,
        val clickedItemId: Int? = null,
        val contentAgeRestriction: String? = null
    ) : IState

    override fun newState(oldState: State, action: IAction): State =
        with(oldState) {
            when (action) {
                is Actions.UpdateReactions -> {
                    // Only the first reaction of each type counts, so [IS_WATCHED id 5, IS_WATCHED
                    // id 7] gives watchedId 5. An empty list clears both flags and ids but keeps
                    // isBecomeBetterMessage, needAuth, clickedItemId and contentAgeRestriction.
                    val watchedId = action.userReactions.firstOrNull { it.typeReaction == TypeReaction.IS_WATCHED }?.id
                    val needForgetId =
                        action.userReactions.firstOrNull { it.typeReaction == TypeReaction.IS_NOT_INTERESTED }?.id
                    this.copy(
                        tvUmaId = action.tvUmaId,
                        isWatched = watchedId != null,
                        watchedId = watchedId,
                        isNotInterested = needForgetId != null,
                        notInterestedId = needForgetId
                    )
                }

                is Actions.UpdateContentAgeRestriction -> {
                    this.copy(contentAgeRestriction = action.contentAgeRestriction)
                }

                is Actions.AddReaction -> {
                    // Any type other than IS_WATCHED lands in the else branch as not-interested,
                    // and the fields of the other reaction stay as they were.
                    if (action.userReaction.typeReaction == TypeReaction.IS_WATCHED) {
                        this.copy(
                            isWatched = true,
                            isBecomeBetterMessage = action.isBecomeBetterMessage,
                            watchedId = action.userReaction.id
                        )
                    } else {
                        this.copy(
                            isBecomeBetterMessage = action.isBecomeBetterMessage,
                            isNotInterested = true,
                            notInterestedId = action.userReaction.id
                        )
                    }
                }

                is Actions.DeleteReaction -> {
                    // Mirrors AddReaction: only IS_WATCHED clears the watched fields, and every
                    // other type clears the not-interested fields.
                    if (action.typeReaction == TypeReaction.IS_WATCHED) {
                        this.copy(
                            isWatched = false,
                            isBecomeBetterMessage = action.isBecomeBetterMessage,
                            watchedId = null
                        )
                    } else {
                        this.copy(
                            isBecomeBetterMessage = action.isBecomeBetterMessage,
                            isNotInterested = false,
                            notInterestedId = null
                        )
                    }
                }

                is Actions.ExitFocus -> {
                    // Only lowers the message flag, so the reaction flags and ids survive losing
                    // focus.
                    this.copy(isBecomeBetterMessage = false)
                }

                is Actions.NeedAuth -> {
                    // clickedItemId stays set until TryToggleAfterAuth or UnsuccessfulAuthed
                    // clears it, and CloseAuthScreen does not touch it.
                    copy(needAuth = true, clickedItemId = action.itemId)
                }

                is Actions.CloseAuthScreen -> {
                    copy(needAuth = false)
                }

                is Actions.TryToggleAfterAuth -> {
                    // Leaves needAuth unchanged, so a raised flag needs CloseAuthScreen to lower
                    // it.
                    copy(clickedItemId = null)
                }

                is Actions.SaveTvUmaId -> {
                    copy(tvUmaId = action.tvUmaId)
                }

                is Actions.UnsuccessfulAuthed -> {
                    copy(clickedItemId = null)
                }

                is Actions.ClearState -> {
                    // Resets everything, including tvUmaId and contentAgeRestriction, not just the
                    // reaction fields.
                    State()
                }

                else -> super.newState(oldState = oldState, action = action)
            }
        }
}
