/*
 * Fetches one card group of a feed from the catalog API as a suspending call. It combines the
 * captured paging, sorting and filter arguments with the provider's media id and cid, and returns
 * the response's result.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider

class FeedCardGroupFetcher(
    private val provider: FeedProvider,
    private val feedId: String,
    private val contentType: String,
    private val sortOrder: String,
    private val pageSize: Int?,
    private val pageOffset: Int?,
    private val sortKey: String?,
    private val filters: Map<String, String>?,
    private val hasPaidContent: Boolean?,
    private val extraParams: Map<String, String>?
) {
    /**
     * A blank media id is sent as null instead of the blank text.
     */
    suspend operator fun invoke() = provider.api.catalogFeedsCardgroup(
        mediaId = provider.metadata.passMediaId().ifBlank { null },
        feedId = feedId,
        cardgroupId = contentType,
        sortOrder = sortOrder,
        cid = provider.cid,
        pageSize = pageSize,
        pageOffset = pageOffset,
        sortKey = sortKey,
        filters = filters,
        hasPaidContent = hasPaidContent,
        extraParams = extraParams
    ).result
}
