/*
 * Acts on the item the controller recorded as clicked: it dispatches TryToggleAfterAuth, then
 * toggles watched or not-interested only when the reactions list does not already hold that
 * reaction.
 */
package valvovia

import gpm.tnt_premier.objects.userreactions.TypeReaction
import gpm.tnt_premier.objects.userreactions.UserReaction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.userreactions.datalayer.objects.UserReactionItems

internal fun UserReactionsCoroutine(
    userReactionsController: UserReactionsController,
    userReactions: List<UserReaction>,
): Unit {
    // With no clicked item it returns at once, and the action is not dispatched.
    val nullableClickedItemId = userReactionsController.currentValue.clickedItemId
    if (nullableClickedItemId == null) {
        return
    }
    val clickedItemId: Int = nullableClickedItemId
    userReactionsController.dispatcher.handle(UserReactionsStore.Actions.TryToggleAfterAuth)
    // A reaction counts as present only if the first one of that type has a non-null id.
    val isWatched = userReactions.firstOrNull { it.typeReaction == TypeReaction.IS_WATCHED }?.id != null
    val isNotInterested = userReactions.firstOrNull { it.typeReaction == TypeReaction.IS_NOT_INTERESTED }?.id != null
    // clickedItemId is compared with enum ordinals, so it must follow the order of
    // UserReactionItems; any other id toggles nothing.
    if (clickedItemId == UserReactionItems.WATCHED.ordinal && !isWatched) {
        userReactionsController.toggleWatched()
    } else if (clickedItemId == UserReactionItems.NOT_INTERESTED.ordinal && !isNotInterested) {
        userReactionsController.toggleNotInterested()
    }
}
