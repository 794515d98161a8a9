package gpm.tnt_premier.features.feed.businesslayer.managers

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import org.koin.java.KoinJavaComponent

/**
 * Entry point of the feed screens to the feed's data.
 */
class FeedManager {

    val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()

    /**
     * Promo items are loaded anew on next use, e.g. for another profile after a sign-out.
     */
    fun clearPromoCache() {
        feedProvider.clearPromoCache()
    }
}
