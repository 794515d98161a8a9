/*
 * Caches Feeds in the FEEDS table of an expiring storage and looks inside them. A lookup by tab or
 * resource reads the whole feed, then searches its tabs and resources, throwing ErrorCacheRead
 * when a level is absent. Calls chain downward, so getResourcesItem goes through getResources,
 * getTabsItem and getFeeds in turn.
 */
package gpm.tnt_premier.data.storage.gpmUma.feeds

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import one.premier.features.handheld.domain.entity.error.ErrorStorage
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import javax.inject.Inject

class FeedsStorageImpl @Inject constructor(storageFeeds: ExpiringDataStorage<Feeds>): FeedsStorage {

    private val feedsStorage = storageFeeds

    override fun clearFeedsCache() {
        feedsStorage.clear(Table.FEEDS)
    }

    override fun getFeeds(id: String, expirationTimeMs: Long?): Feeds {
        return feedsStorage.get(Table.FEEDS, id, expirationTimeMs)
    }

    override fun getResources(feedId: String, tabId: String): List<ResourcesItem> {
        // Null entries are dropped. Only a null list raises the read error, so an empty list is
        // returned as is.
        return getTabsItem(feedId, tabId).resources?.filterNotNull()
            ?: throw ErrorStorage.ErrorCacheRead("Error reading resources in tabItem with id $tabId")
    }

    override fun getResourcesItem(feedId: String, tabId: String, resourceId: String): ResourcesItem {
        // find returns the first resource whose id matches, so duplicate ids resolve to the
        // earliest one in list order; no match throws.
        return getResources(feedId, tabId)
            .safe()
            .find { it.id == resourceId }
            ?: throw ErrorStorage.ErrorCacheRead("Error reading ResourcesItem with id $resourceId")
    }

    override fun getTabsItem(feedId: String, tabId: String): TabsItem {
        // Reads the feed with no expiration time. Null tab entries never match because it?.id is
        // null and tabId is not, and the first matching tab wins.
        return getFeeds(feedId).tabs?.find { it?.id == tabId }
            ?: throw ErrorStorage.ErrorCacheRead("Error reading tabItem with id $tabId")
    }

    override fun putFeeds(id: String, feeds: Feeds) {
        feedsStorage.put(Table.FEEDS, id, feeds)
    }
}
