/*
 * Declares reads of feed content keyed by feed and tab id, each returned as an Rx Single, plus a
 * call that clears a feeds cache.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import io.reactivex.Single

interface FeedsRepo{
    fun getTabsItem(feedId: String, tabId: String): Single<TabsItem?>
    /**
     * The list type allows null entries, so callers must handle them.
     */
    fun getResources(feedId: String, tabId: String): Single<List<ResourcesItem?>>
    fun getResourcesItem(feedId: String, tabId: String, resourceId: String): Single<ResourcesItem>
    fun clearFeedsCache()
}
