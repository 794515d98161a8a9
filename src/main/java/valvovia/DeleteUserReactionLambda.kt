/*
 * Handles the response to deleting a user reaction in three steps: it dispatches a DeleteReaction
 * action carrying the response's isBecomeBetterMessage flag, then asks the controller to try to
 * show that message, then calls tryChangeRate for the same reaction with false.
 */
package valvovia

import gpm.tnt_premier.objects.userreactions.DeleteUserReactionResponse
import gpm.tnt_premier.objects.userreactions.TypeReaction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore

class DeleteUserReactionLambda(
    private val reaction: TypeReaction,
    private val controller: UserReactionsController,
) : suspend (DeleteUserReactionResponse) -> Unit {

    override suspend fun invoke(p1: DeleteUserReactionResponse) {
        controller.dispatcher.handle(UserReactionsStore.Actions.DeleteReaction(reaction, p1.isBecomeBetterMessage))
        controller.tryShowBecomeBetterMessage(p1.isBecomeBetterMessage)
        controller.tryChangeRate(reaction, false)
    }
}
