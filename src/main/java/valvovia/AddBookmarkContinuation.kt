/*
 * Suspending callable that calls the bookmark provider's addBookmark with a null argument and
 * returns its Result unchanged.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider

class AddBookmarkContinuation(val bookmarkProvider: BookmarkProvider) {

    suspend operator fun invoke(): Result<Unit> {
        return bookmarkProvider.addBookmark(null)
    }
}
