package one.premier.features.catalog.businesslayer

import gpm.tnt_premier.objects.CatalogItemsResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import org.koin.java.KoinJavaComponent

/**
 * Reads catalog items from the catalog endpoint (CATALOG_TV_PATH). The accessor is resolved from
 * the global Koin on first use.
 */
class CatalogProvider {

    private val umaProfileAccessor by KoinJavaComponent.getKoin().inject<IUmaProfileOnlineAccessor>()

    /**
     * One page of the catalog, [count] items a page, as the server orders it; no filter is sent.
     * Returns null when the response has no result.
     */
    suspend fun queryNewItems(page: Int, count: Int): CatalogItemsResponse? =
        umaProfileAccessor.queryContent2(
            cid = null,
            page = page,
            perPage = count,
            cache = null,
            params = emptyMap()
        ).result

    /**
     * One page of the catalog's films for [catalogQuery]: [pageSizeRequested] items from page
     * [currentPageNumber], with pictures of [pictureType]. Returns null when the response has no
     * result.
     */
    suspend fun queryContent(
        catalogQuery: CatalogQuery,
        pictureType: String,
        currentPageNumber: Int,
        pageSizeRequested: Int,
    ): CatalogItemsResponse? =
        umaProfileAccessor.queryContent2(
            pictureType = pictureType,
            cid = null,
            page = currentPageNumber,
            perPage = pageSizeRequested,
            cache = null,
            params = catalogQuery.toQueryParams(),
        ).result
}
