/*
 * Wraps the injected bookmark provider for adding, checking, deleting and paging bookmarks. Each
 * successful add or delete becomes an event on a shared flow that callers observe through
 * bookmarkUpdateTrigger. A successful add also reports a favorite trigger to the in-app review
 * feature. Failures go back to the caller unchanged and publish nothing.
 */
package gpm.tnt_premier.features.video.businesslayer.managers

import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkUpdateEntity
import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider
import gpm.tnt_premier.objects.PictureType
import gpm.tnt_premier.objects.bookmark.FavoriteUmaList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.TriggerType
import org.koin.java.KoinJavaComponent

class BookmarkManager {
    private val bookmarkProvider: BookmarkProvider by KoinJavaComponent.getKoin().inject()

    /**
     * With no replay, collectors see only events emitted after they subscribe; the one-slot buffer
     * lets emit and tryEmit go ahead while a collector lags by one event.
     */
    private val bookmarkUpdates = MutableSharedFlow<BookmarkUpdateEntity>(extraBufferCapacity = 1)

    private val inAppReviewFeature: InAppReviewFeature by KoinJavaComponent.getKoin().inject()

    suspend fun addBookmark(itemId: String): Result<BookmarkEntity> {
        val result = bookmarkProvider.addBookmark(itemId)

        result.getOrNull()?.also { bookmarkEntity ->
            bookmarkUpdates.emit(BookmarkUpdateEntity.Add(id = itemId, bookmarkEntity = bookmarkEntity))
        }?.run {
            inAppReviewFeature.processTrigger(TriggerType.FAVORITE)
        }

        return result
    }

    fun bookmarkUpdateTrigger(): Flow<BookmarkUpdateEntity> {
        return bookmarkUpdates
    }

    suspend fun checkBookmark(itemId: String): Result<BookmarkEntity> {
        return bookmarkProvider.getBookmark(itemId)
    }

    suspend fun deleteBookmark(itemId: String, deleteId: String): Result<BookmarkEntity> {
        val result = bookmarkProvider.deleteBookmark(itemId, deleteId)
        result.getOrNull()?.also { bookmarkEntity ->
            bookmarkUpdates.emit(
                BookmarkUpdateEntity.Delete(
                    id = itemId,
                    deletedId = deleteId,
                    bookmarkEntity = bookmarkEntity
                )
            )
        }
        return result
    }

    internal fun getBookmarks(
        page: Int,
        pictureType: PictureType = PictureType.CARD_GROUP,
        callback: (FavoriteUmaList?, Throwable?) -> Unit
    ) {
        bookmarkProvider.getBookmarks(page = page, pictureType = pictureType, callback = callback)
    }

    fun resetReplaceTrigger() {
        // tryEmit does not suspend, so the Initial event is dropped if a lagging collector has
        // left the buffer full.
        bookmarkUpdates.tryEmit(BookmarkUpdateEntity.Initial)
    }
}
