package gpm.tnt_premier.features.feed.businesslayer.providers

import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor

/**
 * Loads one feed resource (the content an onboarding element points at) by its id from the UMA
 * feeds API's resource endpoint.
 */
class RecommendationResourceProvider(private val api: IUmaOnlineAccessor) {

    /**
     * The resource with id [contentId], or null when the answer holds none.
     */
    suspend fun getFeeds(contentId: Int): ResourcesItem? = api.getResource(contentId).result
}
