/*
 * Toggles a promo's favorite status: unless the state already marks it added, it adds a bookmark
 * and dispatches true on success or logs a warning; otherwise it removes the bookmark by its
 * delete id and dispatches false on success.
 */
package valvovia

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.feature.PromoCuePointsDelegate

private suspend fun PromoCuePointsDelegate.updatePromoFavorites(state: PlayerState, contentId: String) {
    // A null isAddedToFavorites counts as not added.
    if (state.isAddedToFavorites != true) {
        when {
            isSuccessfullyAddedToFavorites(bookmarkProvider.addBookmark(contentId)) -> {
                dispatcher.dispatch(UpdateAction.PromoUpdateAction.UpdateIsAddedToFavorites(true))
            }
            else -> playerStateLogger.w {
                "Promo $contentId has not been added to favorites"
            }
        }
    } else {
        // Returns without deleting or dispatching when the lookup fails or yields no deleteId.
        val bookmarkId = bookmarkProvider
            .getBookmark(contentId)
            .getOrNull()
            ?.deleteId
            ?: return

        if (bookmarkProvider.deleteBookmark(contentId, bookmarkId).isSuccess) {
            dispatcher.dispatch(UpdateAction.PromoUpdateAction.UpdateIsAddedToFavorites(false))
        }
    }
}
