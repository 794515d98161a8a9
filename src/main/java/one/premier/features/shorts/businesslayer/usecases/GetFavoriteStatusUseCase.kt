/*
 * Reports a film's bookmark status. execute merges a one-shot lookup through the bookmark manager
 * with later bookmark updates for the same film id. The lookup goes through the base class, so a
 * new call cancels the previous lookup. The update part keeps emitting as long as the manager's
 * trigger does.
 */
package one.premier.features.shorts.businesslayer.usecases

import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkUpdateEntity

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class GetFavoriteStatusUseCase: CancellableUseCase<String?, BookmarkEntity>() {

  /**
   * Resolved from Koin's root scope on first use, not at construction.
   */
  private val bookmarkManager: BookmarkManager by run {
    val koin = KoinJavaComponent.getKoin()
    val mode = KoinPlatformTools.defaultLazyMode()
    val rootScope = koin.scopeRegistry.rootScope
    lazy(mode) { rootScope.get<BookmarkManager>() }
  }

  override fun execute(params: String?): Flow<BookmarkEntity> {
    bookmarkManager.resetReplaceTrigger()
    // Initial triggers and updates without an entity are dropped, and only entities whose filmId
    // equals params pass. A null params matches only a null filmId.
    val updateFlow = bookmarkManager.bookmarkUpdateTrigger().filter { it !is BookmarkUpdateEntity.Initial }
      .map { it.bookmarkEntity }
      .filterNotNull()
      .filter { it.filmId == params }

    return merge(super.execute(params), updateFlow)
  }

  override suspend fun request(contentId: String?): BookmarkEntity {
    return loadFavoriteStatus(contentId)
  }

  /**
   * Passing true adds outside bookmark updates. Passing false returns only the single lookup.
   */
  fun execute(params: String?, withOutSideUpdate: Boolean): Flow<BookmarkEntity> {
    return if (withOutSideUpdate) {
      return execute(params)
    } else {
      super.execute(params)
    }
  }

  private suspend fun loadFavoriteStatus(contentId: String?): BookmarkEntity {
    // A null id is sent as an empty string.
    val result = bookmarkManager.checkBookmark(contentId.orEmpty())
    val entity = result.getOrNull()
    return suspendCoroutine { continuation ->
      if (entity != null) {
        continuation.resume(entity)
      } else {
        // A successful result holding null also fails here, with the generic "Unknown error"
        // Throwable. The exception rethrows from await into the flow.
        continuation.resumeWithException(result.exceptionOrNull() ?: Throwable("Unknown error"))
      }
    }
  }
}
