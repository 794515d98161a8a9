/*
 * Loads a film's person entries page by page for Android Paging, with pages numbered from zero and
 * loading only forward. Each load asks the online accessor for a page number and load size, drops
 * null items and returns a page. The first load has no key, so it requests page 0.
 */
package gpm.tnt_premier.features.video.businesslayer.providers

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gpm.tnt_premier.objects.person.PersonResultItem
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor

import one.premier.base.injector.Injector

class PersonDataSource(val filmId: String): PagingSource<Int, PersonResultItem>() {

    /**
     * The accessor is resolved on the first load, not when the source is built.
     */
    private val accessorLazy = lazy { Injector.inject(null, IUmaOnlineAccessor::class.java) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PersonResultItem> {
        return try {
            val pageNumber = params.key ?: 0

            val root = accessorLazy.value.getMetainfoPerson(
                id = filmId, page = pageNumber,
                loadSize = params.loadSize
            ).result

            // A missing result gives an empty page with no next key. For example, page 2 with
            // hasNext true gives nextKey 3.
            LoadResult.Page(
                data = root?.results?.filterNotNull().orEmpty(),
                prevKey = null,
                nextKey = pageNumber.takeIf { root?.hasNext == true }?.plus(1)
            )
        } catch (exception: Throwable) {
            // Any failure, including a failure to resolve the accessor, becomes an error result
            // instead of a thrown exception.
            LoadResult.Error(exception)
        }
    }

    /**
     * Refresh resumes at the next key of the page nearest the anchor, or at page 0 when there is
     * no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, PersonResultItem>): Int?
            = state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey  }
}
