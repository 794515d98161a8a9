/*
 * Adds bookmark-favorite helpers to ShortsController. toggleFavoriteStates returns a one-item flow
 * of the same bookmark when its deleteId is non-empty; otherwise it runs the toggle use case and
 * maps the result through asStates. updateFavorite forwards to updatePendingFavorite.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import one.premier.features.shorts.presentationlayer.controllers.ShortsController

suspend fun ShortsController.toggleFavoriteStates(result: Success<BookmarkEntity>): Flow<*> {
    val bookmark: BookmarkEntity = result.result
    val deleteId: CharSequence? = bookmark.deleteId
    // A null deleteId and an empty one both take the use-case path.
    return if (deleteId != null && deleteId.length != 0) {
        flowOf(Success(result.result))
    } else {
        this.asStates(toggleFavoriteUseCase.execute(result.result))
    }
}

suspend fun ShortsController.updateFavorite(item: BookmarkEntity) {
    updatePendingFavorite(item)
}
