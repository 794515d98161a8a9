package valvovia

import androidx.paging.PagingSource
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import kotlinx.coroutines.CancellableContinuation
import one.premier.features.search.api.presentationlayer.utils.SearchDataSource
import kotlin.coroutines.resume

/**
 * Hands one page of film search results to the waiting [SearchDataSource.load]: the films of the
 * response (null entries dropped) with the neighbouring page numbers as keys, the next one only
 * while the response says more follow. A failure, or a response without a list, is reported to
 * the data source's onError and ends the load as an error.
 */
class SearchFilmsLoadCallback(
    private val continuation: CancellableContinuation<PagingSource.LoadResult<Int, Film>>,
    private val dataSource: SearchDataSource,
    private val page: Int,
) : (Root<Film>?, Throwable?) -> Unit {

    override fun invoke(root: Root<Film>?, error: Throwable?) {
        // The load may have been cancelled while the request ran
        if (!continuation.isActive) return
        val films = root?.results
        if (error != null || films == null) {
            val failure = error ?: IllegalStateException("No search results for page $page")
            dataSource.onError(failure)
            continuation.resume(PagingSource.LoadResult.Error(failure))
            return
        }
        continuation.resume(
            PagingSource.LoadResult.Page(
                data = films.filterNotNull(),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (root.getHasNext()) page + 1 else null,
            )
        )
    }
}
