/*
 * Declares local storage for Feeds keyed by id: whole feeds are stored with putFeeds, read back
 * whole or narrowed to one tab, its resources or a single resource, and cleared together.
 */
package gpm.tnt_premier.features.feed.datalayer.accessors

import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem

interface IFeedOfflineAccessor {

    fun getFeeds(id: String, expirationTimeMs: Long? = null): Feeds

    fun getTabsItem(feedId: String, tabId: String): TabsItem

    fun getResources(feedId: String, tabId: String): List<ResourcesItem>

    fun getResourcesItem(feedId: String, tabId: String, resourceId: String): ResourcesItem

    fun putFeeds(id: String, feeds: Feeds)

    fun clearFeedsCache()

}
