/*
 * Collects card impressions per section and sends them as analytics events in batches of ten.
 * Callers queue items with onNewSectionItemImpression into a pending map keyed by section object.
 * startImpressionTracking stores the screen path and previous screen name, then starts one
 * coroutine that runs a send pass for each value it collects from itemsWithImageLoadedState. Each
 * pass keeps only items not yet recorded for that section, picks the event class and field layout
 * from the section's type, sends them and records them as sent. clearTrackedItems empties both
 * maps, so items already reported can be sent again.
 */
package gpm.tnt_premier.feature.analytics.impressions

import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowBannerEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowCardgroupEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowCollectionEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowContentEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowVideoEvent
import gpm.tnt_premier.feature.analytics.misc.Transliterator
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.person.PersonResultItem
import gpm.tnt_premier.objects.getRelationType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ImpressionHelper : IImpressionHelper {

    /**
     * Job of the running collector; startImpressionTracking checks it, so only one collector runs
     * at a time.
     */
    private var trackingJob: Job? = null

    // путь экрана: "/" + транслит названия экрана
    private var screenPath: String? = null

    // при смене экрана проставляем название предыдущего экрана
    private var prevScreenName: String? = null

    // хранилище уже отправленных элементов по секциям
    private val sentItems: ConcurrentHashMap<Any, Set<CardImpressionData>> = ConcurrentHashMap()

    // хранилище элементов секций, ожидающих отправки
    private val pendingItems: ConcurrentHashMap<Any, Set<CardImpressionData>> = ConcurrentHashMap()

    /**
     * Send passes run on Default dispatcher threads, which can differ from the thread that queues
     * items; the section maps are ConcurrentHashMap instances for that shared access.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Only the emissions matter here: the collector ignores the set's contents and uses each new
     * value only to start a send pass.
     */
    private val itemsWithImageLoadedState = MutableStateFlow<Set<Any>>(emptySet())

    /**
     * Outside code writes this flow. A StateFlow drops a value equal to its current one, so
     * setting the same set again starts no pass.
     */
    override val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>
        get() = itemsWithImageLoadedState

    /**
     * Pending items are dropped without being sent. Cleared sent items count as new the next time
     * they are queued.
     */
    override fun clearTrackedItems() {
        sentItems.clear()
        pendingItems.clear()
    }

    /**
     * While a collector is active the call returns at once, and its screen and prevScreen are
     * ignored. For example, a call for "Main" followed by one for "Catalog" keeps the path built
     * from "Main".
     */
    override fun startImpressionTracking(screen: String, prevScreen: String?) {
        if (trackingJob?.isActive == true) return

        // Transliterated and given a leading slash by toScreenPath; a null screen is not possible
        // here, but the helper accepts null.
        screenPath = screen.toScreenPath()
        prevScreenName = prevScreen
        trackingJob = scope.launch {
            // A StateFlow gives its current value to a new collector, so a pass runs as soon as
            // tracking starts and sends anything already pending.
            itemsWithImageLoadedState.collect { sendImpressionEvent() }
        }
    }

    /**
     * The key can be any object. Its runtime type and fields decide later how the item is
     * reported, and keys that match no branch send nothing.
     */
    override fun onNewSectionItemImpression(
        gallerySectionInfo: Any,
        sectionItem: CardImpressionData
    ) {
        val pending = pendingItems[gallerySectionInfo]
        // Each add builds a new immutable set and replaces the entry, so a set that a running pass
        // has read is never changed under it. Equal items merge into one.
        pendingItems[gallerySectionInfo] = pending.orEmpty() + sectionItem
    }

    // отправляет ещё не отправленные элементы каждой секции и запоминает их как отправленные
    private fun sendImpressionEvent() {
        if (pendingItems.isEmpty()) return
        // Iteration over ConcurrentHashMap keys is weakly consistent, so a section added during
        // the pass may or may not be visited in it.
        pendingItems.keys.forEach { section ->
            val sent = sentItems[section]
            val pendingSet = pendingItems[section]
            // Items are matched by equality against the sent set, and a missing sent set makes
            // every item new. Example: pending {A, B, C} and sent {A} give [B, C].
            val newItems = pendingSet?.filter { sent?.contains(it) != true }
            if (!newItems.isNullOrEmpty()) {
                when (section) {
                    is GallerySectionInfo -> {
                        // Each item is mapped with its index into a feed item. Its orderNumber,
                        // id, type, videoId and responseModelTag fill the event fields below.
                        val feedItems = newItems.map { FeedSectionItemMapper.map(it.data, it.index) }
                        // The tag comes from the first new item only and goes on every chunk sent
                        // for this section.
                        val responseModelTag = feedItems.firstOrNull()?.responseModelTag
                        when (section.type) {
                            ItemType.PROMO -> {
                                // Banner sections with extraType "sport_banners" send nothing, but
                                // their items are still recorded as sent below.
                                if (section.extraType != "sport_banners") {
                                    feedItems.map {
                                        AbstractImpressionEvent.Data.Item(
                                            it.orderNumber,
                                            it.id,
                                            contentType = it.type,
                                        )
                                    }.chunked(chunkSize).forEach { items ->
                                        ContentElementShowBannerEvent(
                                            items,
                                            screenPath,
                                            prevScreenName,
                                            responseModelTag,
                                        ).send()
                                    }
                                }
                            }

                            // For these groups, the section objectId identifies the group and each
                            // item is carried as a contentCategoryId.
                            ItemType.COLLECTIONS,
                            ItemType.CARDGROUP,
                            ItemType.TV_CONTENT_CARDGROUP,
                            ItemType.THEMATIC_CARDGROUP -> {
                                feedItems.map {
                                    AbstractImpressionEvent.Data.Item(
                                        it.orderNumber,
                                        contentCategoryId = it.id,
                                        contentType = it.type,
                                    )
                                }.invokeInChunks { chunk ->
                                    ContentElementShowCardgroupEvent(
                                        chunk,
                                        section.objectId,
                                        section.title,
                                        hierarchy = screenPath,
                                        prevScreen = prevScreenName,
                                        responseModelTag = responseModelTag,
                                    ).send()
                                }
                            }

                            // Unlike the promo and cardgroup branches, these sources send a
                            // content type built from both type and videoType by
                            // getFullContentType.
                            ItemType.CARDFEEDSOURCE,
                            ItemType.TV_CONTENT_CARDFEEDSOURCE,
                            ItemType.THEMATIC_CARDFEEDSOURCE -> {
                                // Progress and sport shelf cards carry both the content id (as
                                // channelId) and the video id (as contentId).
                                // Other feed sources send only the id in the second positional
                                // slot.
                                val impressionItems = feedItems.map {
                                    // The two named sources set the same fields from the same
                                    // values; only the order of the named arguments differs.
                                    when (section.objectId) {
                                        "view_progress_cards" -> AbstractImpressionEvent.Data.Item(
                                            contentInListPosition = it.orderNumber,
                                            contentId = it.videoId,
                                            contentType = getFullContentType(it.type, it.videoType),
                                            channelId = it.id,
                                        )

                                        "sport_shelves" -> AbstractImpressionEvent.Data.Item(
                                            contentInListPosition = it.orderNumber,
                                            channelId = it.id,
                                            contentType = getFullContentType(it.type, it.videoType),
                                            contentId = it.videoId,
                                        )

                                        else -> AbstractImpressionEvent.Data.Item(
                                            it.orderNumber,
                                            it.id,
                                            contentType = getFullContentType(it.type, it.videoType),
                                        )
                                    }
                                }
                                // For these sources the second event argument is a card type
                                // instead of the section objectId: "video" for progress cards and
                                // "content" for all others.
                                val cardType = if (section.objectId == "view_progress_cards") "video" else "content"
                                impressionItems.invokeInChunks { chunk ->
                                    ContentElementShowCardgroupEvent(
                                        chunk,
                                        cardType,
                                        section.title,
                                        hierarchy = screenPath,
                                        prevScreen = prevScreenName,
                                        responseModelTag = responseModelTag,
                                    ).send()
                                }
                            }

                            // Channel groups send only the position and id, with no content type.
                            ItemType.CHANNEL_GROUP -> {
                                feedItems.map {
                                    AbstractImpressionEvent.Data.Item(it.orderNumber, it.id)
                                }.invokeInChunks { chunk ->
                                    ContentElementShowCardgroupEvent(
                                        chunk,
                                        section.objectId,
                                        section.title,
                                        hierarchy = screenPath,
                                        prevScreen = prevScreenName,
                                        responseModelTag = responseModelTag,
                                    ).send()
                                }
                            }

                            else -> Unit
                        }
                    }

                    is GeneralSectionInfo -> when (section) {
                        is GeneralSectionInfo.Series -> {
                            // Items whose data is not a FilmVideo are skipped. The position is the
                            // raw index as text, and a null video id becomes an empty string.
                            // Season type, content id and season number come from the section.
                            newItems.mapNotNull { data ->
                                (data.data as? FilmVideo)?.let { video ->
                                    AbstractImpressionEvent.Data.Item(
                                        data.index.toString(),
                                        contentType = getFullContentType(section.contentType, video.getRelationType()),
                                        contentId = video.id ?: "",
                                    )
                                }
                            }.chunked(chunkSize).forEach { items ->
                                ContentElementShowVideoEvent(
                                    items,
                                    section.seasonType,
                                    section.contentId,
                                    section.seasonNum,
                                    screenPath,
                                    prevScreenName,
                                ).send()
                            }
                        }

                        // Bookmarks go through the same feed mapping as gallery sections but are
                        // sent as content events with the BOOKMARKS context and no response tag.
                        GeneralSectionInfo.Bookmarks -> {
                            newItems.map { FeedSectionItemMapper.map(it.data, it.index) }
                                .map {
                                    AbstractImpressionEvent.Data.Item(
                                        it.orderNumber,
                                        it.id,
                                        contentType = it.type,
                                    )
                                }.chunked(chunkSize).forEach { items ->
                                    ContentElementShowContentEvent(
                                        items,
                                        CardEventContext.BOOKMARKS,
                                        screen = screenPath,
                                        prevScreen = prevScreenName,
                                    ).send()
                                }
                        }

                        // As in cardgroups, each item id is carried as contentCategoryId.
                        GeneralSectionInfo.CollectionsAll -> {
                            newItems.map { FeedSectionItemMapper.map(it.data, it.index) }
                                .map {
                                    AbstractImpressionEvent.Data.Item(
                                        it.orderNumber,
                                        contentCategoryId = it.id,
                                        contentType = it.type,
                                    )
                                }.chunked(chunkSize).forEach { items ->
                                    ContentElementShowCollectionEvent(
                                        items,
                                        screenPath,
                                        prevScreenName,
                                    ).send()
                                }
                        }

                        GeneralSectionInfo.Downloads -> {
                            // Video downloads put channelId in the second positional slot and
                            // videoId in contentId. Content downloads put their contentId in the
                            // second slot.
                            newItems.mapNotNull { data ->
                                when (val item = data.data as? GeneralSectionInfo.Downloads.DownloadsItem) {
                                    is GeneralSectionInfo.Downloads.VideoDownloadsItem -> AbstractImpressionEvent.Data.Item(
                                        data.index.toString(),
                                        item.channelId,
                                        contentId = item.videoId,
                                        contentType = item.contentType,
                                    )

                                    is GeneralSectionInfo.Downloads.ContentDownloadsItem -> AbstractImpressionEvent.Data.Item(
                                        data.index.toString(),
                                        item.contentId,
                                        contentType = item.contentType,
                                    )

                                    // Data that is not a DownloadsItem becomes null through the
                                    // safe cast, so mapNotNull drops it.
                                    null -> null
                                }
                            }.chunked(chunkSize).forEach { chunk ->
                                ContentElementShowVideoEvent(
                                    chunk,
                                    "zagruzki",
                                    hierarchy = screenPath,
                                    prevScreen = prevScreenName,
                                ).send()
                            }
                        }

                        is GeneralSectionInfo.Persons -> {
                            // Items whose data is not a PersonResultItem are skipped. The person
                            // id becomes contentId, and the name of the first person type becomes
                            // contentType.
                            newItems.mapNotNull { data ->
                                (data.data as? PersonResultItem)?.let { item ->
                                    AbstractImpressionEvent.Data.Item(
                                        data.index.toString(),
                                        contentId = item.person.id.toString(),
                                        contentType = item.person.personTypes.first().name,
                                    )
                                }
                            }.chunked(chunkSize).forEach {
                                // Card type and title are fixed for this section, and contentId
                                // identifies the section's content, not the person.
                                ContentElementShowCardgroupEvent(
                                    it,
                                    "persona",
                                    "Создатели и актёры",
                                    contentId = section.contentId,
                                    hierarchy = screenPath,
                                    prevScreen = prevScreenName,
                                ).send()
                            }
                        }
                    }
                }
                // All new items are recorded, including those that sent no event because their
                // branch was skipped, their type matched nothing or mapNotNull dropped them. Such
                // items are not retried.
                sentItems[section] = sentItems[section].orEmpty() + newItems
            }
            // Each handled pending set is dropped after the pass, including those whose items were
            // all already sent, unless items were added to it meanwhile.
            if (pendingSet != null) pendingItems.remove(section, pendingSet)
        }
    }

    private companion object {
        /**
         * Example: 23 new items are split into chunks of 10, 10 and 3, giving three events.
         */
        const val chunkSize = 10
        /**
         * A null screen stays null. "/main" is transliterated as is, while "main" gets a slash
         * added in front of its transliteration.
         */
        fun String?.toScreenPath(): String? {
            return when {
                this == null -> null
                this.startsWith("/") -> Transliterator.translit(this)
                else -> "/${Transliterator.translit(this)}"
            }
        }
        /**
         * Same as the chunked(chunkSize).forEach calls in the other branches, with the block
         * called once per chunk.
         */
        fun <T> List<T>.invokeInChunks(
            block: (List<T>) -> Unit
        ) = chunked(chunkSize).forEach { block(it) }
    }
}
