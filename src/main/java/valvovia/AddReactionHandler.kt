/*
 * Turns an add-reaction response into UI updates: the returned reaction and its
 * improvement-message flag go to the store dispatcher, then the controller may show that message
 * and changes the rate.
 */
package valvovia

import gpm.tnt_premier.objects.userreactions.AddUserReactionResponse
import gpm.tnt_premier.objects.userreactions.TypeReaction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore

class AddReactionHandler(
    private val reaction: TypeReaction,
    private val controller: UserReactionsController
) {
    suspend operator fun invoke(response: AddUserReactionResponse) {
        val addAction = UserReactionsStore.Actions.AddReaction(
            response.userReaction,
            response.isBecomeBetterMessage
        )
        controller.dispatcher.handle(addAction)
        controller.tryShowBecomeBetterMessage(response.isBecomeBetterMessage)
        // The rate uses the constructor's reaction, not the one in the response.
        controller.tryChangeRate(reaction, true)
    }
}
