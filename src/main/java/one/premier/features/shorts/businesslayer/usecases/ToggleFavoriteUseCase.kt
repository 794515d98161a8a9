/*
 * Adds or removes a bookmark for a film through BookmarkManager, choosing the path by whether the
 * given BookmarkEntity carries a deleteId. Both paths pass the manager's Result through
 * resumeWithEntity. Callers of request therefore get either a BookmarkEntity or a thrown
 * exception.
 */
package one.premier.features.shorts.businesslayer.usecases

import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import org.koin.java.KoinJavaComponent

class ToggleFavoriteUseCase : CancellableUseCase<BookmarkEntity, BookmarkEntity>() {

    private val bookmarkManager: BookmarkManager by KoinJavaComponent.getKoin().inject()

    override suspend fun request(params: BookmarkEntity?): BookmarkEntity {
        // Without a delete id the item is not bookmarked yet
        return if (params?.deleteId.isNullOrBlank()) {
            addBookmark(params?.filmId.orEmpty())
        } else {
            deleteBookmark(
                params?.filmId.orEmpty(),
                params?.deleteId.orEmpty(),
            )
        }
    }

    suspend fun addBookmark(filmId: String?): BookmarkEntity {
        val result = bookmarkManager.addBookmark(filmId.orEmpty())
        // The continuation is resumed inside the suspendCoroutine block itself, so this only
        // unwraps the Result already in hand and does not wait on anything.
        return suspendCoroutine { continuation -> continuation.resumeWithEntity(result) }
    }

    private suspend fun deleteBookmark(filmId: String?, deleteId: String?): BookmarkEntity {
        // Null ids are sent to the manager as empty strings.
        val result = bookmarkManager.deleteBookmark(filmId.orEmpty(), deleteId.orEmpty())
        return suspendCoroutine { continuation -> continuation.resumeWithEntity(result) }
    }

    private fun Continuation<BookmarkEntity>.resumeWithEntity(result: Result<BookmarkEntity?>) {
        val entity = result.getOrNull()
        if (entity != null) {
            resume(entity)
            return
        }
        // A success that carries a null entity has no exception, so it surfaces as a generic
        // Throwable with the message "Unknown error".
        resumeWithException(result.exceptionOrNull() ?: Throwable("Unknown error"))
    }
}
