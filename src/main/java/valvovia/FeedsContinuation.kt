/*
 * Fetches feeds from the recommendation provider, always passing 0 as the argument.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.RecommendationResourceProvider

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun  feedsContinuation(provider: RecommendationResourceProvider) = provider.getFeeds(0)
