/*
 * Declares the closed set of inputs that UserReactionsController.dispatch handles: a card being
 * shown with its content id and optional age restriction, reaction taps by item index, dislike
 * changes, focus exit, and the outcomes of sign-in and rating.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import one.premier.base.common.IAction

sealed class UserReactionsAction : IAction {

    data class ContentCardShowed(
        val tvUmaId: Int,
        val contentAgeRestriction: String? = null
    ) : UserReactionsAction()

    data class DislikeChanged(val isDislike: Boolean) : UserReactionsAction()

    data class ReactionClicked(val itemId: Int) : UserReactionsAction()

    data object FocusExited : UserReactionsAction()

    data object SuccessfulAuthed : UserReactionsAction()

    data object UnsuccessfulAuthed : UserReactionsAction()

    data object AuthScreenClosed : UserReactionsAction()

    data object SuccessfulUserRated : UserReactionsAction()
}
