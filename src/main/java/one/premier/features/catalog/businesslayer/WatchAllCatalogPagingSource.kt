/*
 * Loads catalog content page by page for the Android Paging library. It calls the lazily injected
 * catalog provider with a fixed query and picture type, and converts each returned CatalogItem
 * into a ResultsItemCardgroup. Page keys are 1-based integers. The previous and next keys come
 * from the response's previous and hasNext fields. Any throwable raised while querying or mapping
 * is returned as LoadResult.Error instead of being thrown.
 */
package one.premier.features.catalog.businesslayer

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gpm.tnt_premier.objects.CatalogItem
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.base.injector.Injector

internal class WatchAllCatalogPagingSource(
    private val catalogQuery: CatalogQuery,
    private val pictureType: String
) : PagingSource<Int, ResultsItemCardgroup>() {
    /**
     * Resolved from Injector on first access, so the lookup happens only when the first load runs.
     */
    private val catalogProvider by lazy {
        Injector.inject(null, CatalogProvider::class.java)
    }

    /**
     * Copies each item's fields into the card-group shape; the nested content gets objectId as a
     * string.
     */
    private fun List<CatalogItem>.toResultsItems(): List<ResultsItemCardgroup> = map { item ->
        ResultsItemCardgroup(
            id = item.id,
            objectId = item.objectId,
            content = ObjectResultsItemCardgroup(
                objectId = item.objectId.toString(),
                type = item.type,
                picture = item.picture,
                ageRestriction = item.ageRestriction,
                genres = item.genres,
                name = item.name,
                slug = item.slug,
                canSubscribe = item.canSubscribe,
                description = item.description,
                absoluteUrl = item.absoluteUrl
            ),
            externalId = item.externalIds,
            labels = item.labels
        )
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResultsItemCardgroup> {
        // A null key means the initial load or a refresh without a key, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = catalogProvider.queryContent(catalogQuery, pictureType, page)
            // A null result, null items list or null entries give an empty or shorter page instead
            // of an error.
            val data = response.result?.items?.filterNotNull()?.toResultsItems().orEmpty()
            LoadResult.Page(
                data = data,
                prevKey = if (response.previous != null) page - 1 else null,
                nextKey = if (response.hasNext) page + 1 else null
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * Finds the page holding the anchor from its neighbours' keys: prevKey 2 gives 3, or with no
     * prevKey, nextKey 4 gives 3. With no anchor or no keys it returns null, and load restarts at
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ResultsItemCardgroup>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val pageNumber = state.closestPageToPosition(anchorPosition)
        if (pageNumber?.prevKey != null) {
            return pageNumber.prevKey?.plus(1)
        }
        if (pageNumber?.nextKey != null) {
            return pageNumber.nextKey?.minus(1)
        }
        return null
    }
}
