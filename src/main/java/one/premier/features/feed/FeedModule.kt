package one.premier.features.feed

import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.RecommendationResourceProvider
import org.koin.dsl.module

val feedModule = module {
    // A Koin single gives one ContentService for the container's lifetime.
    single<ContentService> { ContentService.createContentService() }
    // Singles: FeedManager.clearPromoCache clears the promo cache of the one FeedProvider that
    // the feed screens read through.
    single { CardGroupProvider() }
    single { FeedProvider() }
    single { FeedManager() }
    factory { RecommendationResourceProvider(get()) }
}
