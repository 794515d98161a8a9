package valvovia

import gpm.tnt_premier.objects.userreactions.UserReaction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore

// Pushes the current age restriction and the new reactions to the store, then re-checks a pending toggle.
internal suspend fun updateUserReactions(controller: UserReactionsController, reactions: List<UserReaction>, containerId: Int) {
    controller.dispatcher.handle(
        UserReactionsStore.Actions.UpdateContentAgeRestriction(controller.currentValue.contentAgeRestriction)
    )
    controller.dispatcher.handle(
        UserReactionsStore.Actions.UpdateReactions(containerId, reactions)
    )
    controller.checkToggleAfterAuth(reactions)
}
