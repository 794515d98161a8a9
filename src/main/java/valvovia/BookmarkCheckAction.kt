/*
 * Turns a film's bookmark state into a Result, then hands it to the view model and calls
 * onComplete, unless the bookmark job was cancelled during the check.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.ContentCardBookmarkViewModel

suspend fun BookmarkCheckAction(
    filmId: String?,
    viewModel: ContentCardBookmarkViewModel,
    onComplete: () -> Unit
) {
    val requestResult: Result<BookmarkEntity> =
        if (filmId != null) {
            if (viewModel.isAuthorized()) {
                viewModel.bookmarkManager.checkBookmark(filmId)
            } else {
                // Unauthorized users skip the bookmark manager and get a bare entity for the film.
                Result.success(BookmarkEntity(filmId))
            }
        } else {
            Result.failure(Throwable("filmId is null"))
        }
    // A cancelled job drops the result and skips onComplete; bookmarkJob is cleared on both paths.
    if (viewModel.bookmarkJob?.isCancelled == true) {
        viewModel.bookmarkJob = null
        return
    }
    viewModel.bookmarkJob = null
    viewModel.handleRequestResult(requestResult)
    onComplete()
}
