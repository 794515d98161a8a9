/*
 * Feeds catalog cards for one fixed query, picture type and page size into Paging 3 by asking the
 * catalog provider for numbered pages. load turns a page key into a provider request, maps each
 * returned item into a card-group result item and derives the neighbouring page keys from the
 * response. Any failure becomes LoadResult.Error, preceded by a business metric when the error
 * qualifies for graceful degradation. getRefreshKey chooses the page to restart from after
 * invalidation.
 */
package one.premier.features.catalog.businesslayer

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gpm.tnt_premier.objects.CatalogItem
import gpm.tnt_premier.objects.CatalogItemsResponse
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate

import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams

import org.koin.java.KoinJavaComponent

class CatalogPagingSource(
    private val catalogQuery: CatalogQuery,
    private val pictureType: String,
    private val pageSize: Int,
) : PagingSource<Int, ResultsItemCardgroup>() {

    private val catalogProvider: CatalogProvider by KoinJavaComponent.getKoin().inject()
    private val metricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResultsItemCardgroup> {
        // A null key means the first load, so numbering starts at page 1.
        val currentLoadingPageKey = params.key ?: 1
        try {
            val catalogResponse = catalogProvider.queryContent(
                catalogQuery = catalogQuery,
                pictureType = pictureType,
                currentPageNumber = currentLoadingPageKey,
                pageSizeRequested = params.loadSize,
            )!!
            val itemsResponse = catalogResponse.result
            // A missing result or item list gives an empty page, not an error.
            val modifiedData = itemsResponse
                ?.items
                ?.mapToResultsItems(itemsResponse)
                .orEmpty()
            val prevKey =
                if (catalogResponse.previous != null)
                    // The response's previous field is only checked for null; its value is not
                    // used as the key.
                    currentLoadingPageKey - 1
                else
                    null
            val nextKey =
                if (catalogResponse.hasNext)
                    // Skips as many pages as this load covered, using integer division: a load of
                    // 60 with pageSize 20 from key 1 gives next key 4, while a load smaller than
                    // pageSize would give the same key again.
                    currentLoadingPageKey + params.loadSize / pageSize
                else
                    null
            return LoadResult.Page(
                data = modifiedData,
                prevKey = prevKey,
                nextKey = nextKey,
            )
        } catch (e: Throwable) {
            // Only errors that qualify for graceful degradation send the metric; every caught
            // error still returns LoadResult.Error.
            if (e.isGracefulDegradationCandidate()) {
                val businessMetricsParams = GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                    e,
                    "Ошибка получения данных /catalog/v1.1/tv",
                )
                metricsFeature.sendBusinessMetrics(businessMetricsParams)
            }
            return LoadResult.Error(e)
        }
    }

    /**
     * Around the anchor, restarts one page after the nearest page's previous key, or else one
     * before its next key; with no anchor position the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, ResultsItemCardgroup>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {

        /**
         * Every item gets the response-level responseModelTag, and its objectId is also used as
         * the film's id.
         */
        private fun List<CatalogItem>.mapToResultsItems(itemsResponse: CatalogItemsResponse.Result): ArrayList<ResultsItemCardgroup> {
            return mapTo(arrayListOf()) { itemDto ->
                ResultsItemCardgroup(
                    id = itemDto.id,
                    objectId = itemDto.objectId,
                    externalIds = itemDto.externalIds,
                    objectApi = ObjectResultsItemCardgroup(
                        type = itemDto.type,
                        name = itemDto.name,
                        slug = itemDto.slug,
                        id = itemDto.objectId.toString(),
                        ageRestriction = itemDto.ageRestriction,
                        picture = itemDto.picture,
                        absoluteUrl = itemDto.absoluteUrl,
                        description = itemDto.description,
                        canSubscribe = itemDto.canSubscribe,
                        rating = itemDto.rating,
                        genres = itemDto.genres,
                    ),
                    labels = itemDto.labels,
                    responseModelTag = itemsResponse.responseModelTag,
                )
            }
        }
    }
}
