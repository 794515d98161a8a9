package valvovia

import android.net.Uri
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ItemType

/**
 * Loads a cardgroup for [url], dispatching to the appropriate provider method
 * depending on whether the url references a feed or a catalog.
 */
internal class FeedCardgroupLoader(
    private val url: String,
    private val provider: FeedProvider,
    private val forceRefresh: Boolean,
    private val catalog: Map<String, String>,
    private val isAdult: Boolean,
    private val itemType: ItemType,
    private val isAuthorized: Boolean,
) {
    suspend fun load(): Cardgroup {
        val path = Uri.parse(url).path?.trim(*charArrayOf())
        val slug = path
            ?.substringAfter("feeds/")
            ?.substringBefore('/')
        // A path is a feed url when one of its segments is a known feed segment
        val isFeedUrl = path
            ?.split(*charArrayOf())
            ?.any { it in FeedProvider.feedPathSegments } == true
        val finalUrl = if (isFeedUrl) provider.buildFeedUrl(url, slug) else url
        return when {
            isFeedUrl || "catalog." in url || "catalog-" in url ->
                provider.feedCardfaceCatalog(forceRefresh, finalUrl, catalog, isAdult, itemType)
            else -> provider.feedCardface(forceRefresh, url, itemType, isAdult, isAuthorized)
        }
    }
}
