@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider

// Loads a "collection" card group through the feed provider's API
// and returns the result of the response.
class FeedCardGroupLoader(
    private val provider: FeedProvider,
    private val section: String,
    private val type: String,
    private val page: Int?,
    private val pageSize: Int?,
    private val sort: String?,
    private val filters: Map<String, Any>?,
    private val params: Map<String, Any>?,
) {
    suspend fun load(): Any? {
        // The first parameter of catalogFeedsCardgroup keeps its default value.
        return provider.api.catalogFeedsCardgroup(
            mediaId = provider.metadata.passMediaId().let { if (it.isNotBlank()) it else null },
            section = section,
            contentType = "collection",
            type = type,
            cid = provider.cid,
            page = page,
            pageSize = pageSize,
            sort = sort,
            filters = filters,
            extra = null,
            params = params,
        ).result
    }
}
