/*
 * Pages the people linked to a film for the Paging library. The first load hands back the persons
 * already fetched with the film. Later loads ask the online API for more pages only when that
 * first batch's item total is larger than its limit.
 */
package gpm.tnt_premier.features.video.businesslayer.providers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.objects.person.Person
import gpm.tnt_premier.objects.person.PersonsResultItem
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

class PersonPagingSource(private val filmId: String, private val initialDataSource: PersonsResultItem?) : PagingSource<Int, Person>() {

    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()

    // The first load is served from the data passed to the constructor
    private var useInitialData = true

    /**
     * Refreshes from the key after the page closest to the anchor, e.g. an anchor in a page whose
     * nextKey is 3 refreshes from 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Person>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Person> {
        return try {
            val page = params.key ?: 1
            if (useInitialData && initialDataSource != null) {
                useInitialData = false
                LoadResult.Page(
                    data = initialDataSource.result,
                    prevKey = null,
                    nextKey = if (initialDataSource.result.isNotEmpty()) page + 1 else null
                )
            } else {
                val loadedItems: Int? = initialDataSource?.items
                val limit: Int? = initialDataSource?.limit
                // With no totals, or with items no greater than limit (say 18 items, limit 20),
                // the first batch already held everyone, so the list ends with an empty page.
                if (loadedItems == null || limit == null || loadedItems <= limit) {
                    LoadResult.Page(emptyList(), null, null)
                } else {
                    // A non-numeric filmId throws here, and the catch below turns that into
                    // LoadResult.Error.
                    val response = api.getMetainfoPerson(
                        filmId = filmId.toInt(),
                        limit = initialDataSource?.limit ?: params.loadSize,
                        page = page
                    )
                    val nextKey = response.result?.let {
                        // Advances only while another page exists: with 3 pages, page 2 gives 3
                        // and page 3 gives null; a missing result also ends the list.
                        if (page <= it.pagination.pages && page + 1 <= it.pagination.pages) {
                            page + 1
                        } else {
                            null
                        }
                    }
                    LoadResult.Page(
                        data = response.result?.persons ?: emptyList(),
                        prevKey = null,
                        nextKey = nextKey
                    )
                }
            }
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

}
