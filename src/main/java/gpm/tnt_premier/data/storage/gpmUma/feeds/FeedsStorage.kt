/*
 * Declares a cache of feeds keyed by id, where callers store whole Feeds objects and read back the
 * feed, one of its tabs, a tab's resources or a single resource.
 */
package gpm.tnt_premier.data.storage.gpmUma.feeds

import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem

interface FeedsStorage {

    fun clearFeedsCache()

    fun getFeeds(id: String, expirationTimeMs: Long? = null): Feeds

    fun getResources(feedId: String, tabId: String): List<ResourcesItem>

    fun getResourcesItem(feedId: String, tabId: String, resourceId: String): ResourcesItem

    fun getTabsItem(feedId: String, tabId: String): TabsItem

    fun putFeeds(id: String, feeds: Feeds)
}
