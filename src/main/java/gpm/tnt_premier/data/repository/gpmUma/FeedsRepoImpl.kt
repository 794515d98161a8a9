/*
 * Puts the feeds API's network requests and a local feeds storage behind the FeedsRepo interface.
 * Most calls return an Rx Single or Completable passed through schedule with the injected
 * SchedulersProvider. Nothing here connects the two sources, so callers fetch with getFeeds or
 * getFeedsByUrl, save results through putFeedsToCache, and read them back with getFeedsFromCache
 * or the tab and resource lookups.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.api.gpmUma.GpmUmaFeedsApi
import gpm.tnt_premier.data.storage.gpmUma.feeds.FeedsStorage
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.feed.Cardgroup

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class FeedsRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val umaFeedsApi: GpmUmaFeedsApi,
    private val feedsStorage: FeedsStorage
) : FeedsRepo {

    override fun clearFeedsCache() {
        // Subscribes at once with empty success and error handlers, so the method returns without
        // waiting and any storage error is dropped.
        single {
            feedsStorage.clearFeedsCache()
        }.schedule(schedulersProvider).subscribe({}, {})
    }

    fun getCardgroupByUrl(profileID: String?, url: String): Single<Cardgroup> {
        // Unlike the other API calls, this returns the API Single without schedule, so the caller
        // decides which scheduler runs it.
        return umaFeedsApi.getCardgroupByUrl(profileID, url)
    }

    fun getFeeds(id: String, extra: Map<String, String>): Single<Feeds> {
        return umaFeedsApi.getFeeds(id, extra).schedule(schedulersProvider)
    }

    fun getFeedsByUrl(url: String, extra: Map<String, String>): Single<Feeds> {
        return umaFeedsApi.getFeedsByUrl(url, extra).schedule(schedulersProvider)
    }

    fun getFeedsFromCache(id: String, expirationTimeMs: Long?): Single<Feeds> {
        // Passes expirationTimeMs through unchanged, so storage decides how a stale or null value
        // is handled.
        return single { feedsStorage.getFeeds(id, expirationTimeMs) }.schedule(schedulersProvider)
    }

    override fun getResources(feedId: String, tabId: String): Single<List<ResourcesItem?>> {
        return single<List<ResourcesItem?>> { feedsStorage.getResources(feedId, tabId) }.schedule(schedulersProvider)
    }

    override fun getResourcesItem(feedId: String, tabId: String, resourceId: String): Single<ResourcesItem> {
        return single { feedsStorage.getResourcesItem(feedId, tabId, resourceId) }.schedule(schedulersProvider)
    }

    override fun getTabsItem(feedId: String, tabId: String): Single<TabsItem?> {
        return single<TabsItem?> { feedsStorage.getTabsItem(feedId, tabId) }.schedule(schedulersProvider)
    }

    /**
     * The cache is keyed by the same id that getFeedsFromCache later reads with.
     */
    fun putFeedsToCache(id: String, feeds: Feeds): Completable {
        return completable { feedsStorage.putFeeds(id, feeds) }.schedule(schedulersProvider)
    }
}
