/*
 * Collects feed section item impressions and reports them in batches as FeedSectionImpressionEvent
 * analytics every 10 seconds. onNewSectionItemImpression queues items per section in
 * untrackedSections. A coroutine on Dispatchers.Default, started by startImpressionTracking,
 * flushes that queue and drops items already in trackedSections, so each item is sent once per
 * section until clearTrackedItems empties both maps. Callers add items while the loop reads and
 * removes them, which is why both maps are ConcurrentHashMaps.
 */
package one.premier.video.presentationlayer.adapters

import gpm.tnt_premier.feature.analytics.FeedSectionImpressionEvent
import gpm.tnt_premier.feature.analytics.FeedSectionItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FeedImpressionHelper : IFeedImpressionHelper {
    private var job: Job? = null
    /**
     * Items already sent for each section, kept so later flushes do not send them again.
     */
    private val trackedSections = ConcurrentHashMap<GallerySectionInfo, Set<FeedSectionItem>>()
    /**
     * Items seen since the last flush for each section, waiting to be sent.
     */
    private val untrackedSections = ConcurrentHashMap<GallerySectionInfo, Set<FeedSectionItem>>()
    private val scope = CoroutineScope(Dispatchers.Default)
    private var screen = "UNKNOWN"

    override val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>> = MutableStateFlow(emptySet())

    override fun clearTrackedItems() {
        trackedSections.clear()
        untrackedSections.clear()
        itemsWithImageLoadedFlow.value = emptySet()
    }

    override fun onNewSectionItemImpression(
        gallerySectionInfo: GallerySectionInfo,
        sectionItem: FeedSectionItem
    ) {
        // Stores a new set instead of changing the old one. The set the flush loop holds stays the
        // same, and a repeated item adds nothing.
        untrackedSections[gallerySectionInfo] =
            (untrackedSections[gallerySectionInfo] ?: emptySet()) + sectionItem
    }

    override fun startImpressionTracking(screen: String) {
        // The screen name is set before the active check, so a running loop labels its next events
        // with the latest screen.
        this.screen = screen
        if (job?.isActive == true) return
        job = scope.launch {
            // The first flush also waits a full interval, so impressions from the first 10 seconds
            // go out together.
            delay(ANALYTICS_IMPRESSION_SYNC_INTERVAL_MILLIS)
            while (true) {
                untrackedSections.keys.forEach {
                    val tracked = trackedSections[it]
                    val pending = untrackedSections[it]
                    // For example, if tracked is {A, B} and pending is {B, C}, only C is sent and
                    // then added to tracked.
                    val untracked = pending?.filter { item -> tracked == null || !tracked.contains(item) }
                    if (untracked?.isNotEmpty() == true) {
                        FeedSectionImpressionEvent(
                            feedId = it.feedId,
                            feedName = it.name,
                            tabId = it.tabId,
                            tabName = it.tabName,
                            resourceId = it.resourceId,
                            contentTypeId = it.contentTypeId,
                            tvChannelId = it.objectId,
                            tvChannelName = it.objectName,
                            rowNumber = it.orderNumber,
                            uuid = it.uuid,
                            items = untracked,
                            screen = this@FeedImpressionHelper.screen,
                            cardGroupNumber = it.cardGroupOrderNumber
                        ).send()
                        val trackedSet = trackedSections[it] ?: emptySet()
                        trackedSections[it] = trackedSet + untracked
                    }
                    // A set that got new items during this flush stays for the next one.
                    if (pending != null) untrackedSections.remove(it, pending)
                }
                delay(ANALYTICS_IMPRESSION_SYNC_INTERVAL_MILLIS)
            }
        }
    }

    companion object {
        private const val ANALYTICS_IMPRESSION_SYNC_INTERVAL_MILLIS: Long = 10_000L
    }
}
