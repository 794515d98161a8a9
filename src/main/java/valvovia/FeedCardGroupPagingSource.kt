/*
 * Loads pages of card groups for a paging list, with page URLs as the keys. A load with no key
 * starts from the initial URL, fetches one page, drops null results, and turns the response's
 * previous and next links into keys. When style is "collection", fetching and URL fixing use
 * feedProvider's collection calls. Any other style uses the shelf call, and on TV the URL is first
 * rewritten so that picture_type is banner.
 */
package valvovia

import android.net.Uri
import androidx.paging.PagingSource
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.entity.FormFactor
import org.koin.java.KoinJavaComponent

open class FeedCardGroupPagingSource(
    val initialUrl: String,
    val style: String,
    val filterParams: Map<String, String>,
) : CardGroupPagingStrategy() {

    private val deviceInfoFeature: DeviceInfoFeature by KoinJavaComponent.getKoin().inject()

    override suspend fun load(
        params: PagingSource.LoadParams<String>
    ): PagingSource.LoadResult<String, ResultsItemCardgroup> {
        val currentPageUrl = params.key ?: initialUrl
        val pageSize = params.loadSize
        // A null response throws here, so the load fails instead of returning a page.
        val data = fetchCards(currentPageUrl, pageSize)!!
        return PagingSource.LoadResult.Page(
            data = data.results.filterNotNull(),
            prevKey = resolveUrl(data.previous),
            nextKey = resolveUrl(data.next)
        )
    }

    suspend fun resolveUrl(url: String?): String? =
        if (!url.isNullOrBlank()) {
            if (style == "collection") {
                feedProvider.getCollectionsFixedUrl(url)
            } else {
                feedProvider.getFixedUrl(url)
            }
        } else {
            null
        }

    open suspend fun fetchCards(currentPageUrl: String?, pageSize: Int): Cardgroup? {
        val collections = style == "collection"
        if (collections) {
            val data = feedProvider.getCollections(
                collections = false,
                url = currentPageUrl,
                filterParams = filterParams
            )
            return data
        } else {
            // Only the TV form factor asks for banner pictures. Other devices keep the URL as
            // given.
            val tvBanners = deviceInfoFeature.formFactor == FormFactor.TV

            var currentPageUrl = currentPageUrl
            if (tvBanners) {
                // replace the picture_type query parameter with the banner variant
                val uri = Uri.parse(currentPageUrl)
                val newUri = uri
                    .buildUpon()
                    .clearQuery()

                // Copies every query key except picture_type, keeping only the first value of each
                // key. Then picture_type=banner is appended at the end, so "?a=1&picture_type=x"
                // becomes "?a=1&picture_type=banner".
                uri.queryParameterNames.forEach { key ->
                    if (key != "picture_type") {
                        newUri.appendQueryParameter(key, uri.getQueryParameter(key))
                    }
                }

                currentPageUrl = newUri
                    .appendQueryParameter(
                        "picture_type",
                        "banner"
                    ).build().toString()
            }

            val data = feedProvider.feedCardfaceByShelf(
                collections = false,
                url = currentPageUrl!!,
                filterParams = filterParams,
                isLoadDetailed=false
            )
            return data
        }
    }
}
