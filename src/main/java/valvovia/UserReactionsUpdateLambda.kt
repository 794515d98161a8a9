/*
 * Sends an update-reactions action for the given reaction type and list to the controller's
 * dispatcher.
 */
package valvovia

import gpm.tnt_premier.objects.userreactions.UserReaction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore

internal suspend fun userReactionsUpdateLambda(
    controller: UserReactionsController,
    type: Int,
    reactions: List<UserReaction>
) {
    // apply makes dispatcher resolve to the controller's own member.
    controller.apply {
        dispatcher.handle(
            UserReactionsStore.Actions.UpdateReactions(
                type,
                reactions
            )
        )
    }
}
