package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider

class FeedUrlFetchCoroutine(
    private val provider: FeedProvider,
    private val kind: Int,
) : suspend (String) -> Any? {

    // kind selects the request: 0 fixed url, 1 promo feeds, 2 sport banners,
    // 3 sport championships, 4 sport groups, otherwise sport main banners
    override suspend fun invoke(url: String): Any? = when (kind) {
        // Only kind 0 goes through the provider itself. The others call its api directly and yield
        // null when result is absent.
        0 -> provider.getFixedUrl(url)
        1 -> provider.api.getFeedsPromoByUrl(url).result
        // Sport requests unwrap two levels of result, while promo feeds unwrap one.
        2 -> provider.api.getSportBannersByUrl(url).result?.result
        3 -> provider.api.getSportChampionshipsByUrl(url).result?.result
        4 -> provider.api.getSportGroupsByUrl(url).result?.result
        else -> provider.api.getSportMainBannersByUrl(url).result?.result
    }
}
