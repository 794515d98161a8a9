/*
 * Loads VAST documents for an ad group's breaks one break per activate call. Each call starts a
 * coroutine for the break after lastReceivedAdBreakIndex, and that index advances once the load
 * completes. Within a break, the template URL is split into waterfall URLs and their parameters
 * are filled. All of them are fetched in parallel, and one result is chosen and published as two
 * events. deactivate cancels in-flight work but keeps the scope usable, so activate can resume
 * later.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader

import androidx.annotation.AnyThread
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderAdBreakSelectedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderVastReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdBreak
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup
import ru.renritec.adsdk.sdk.internal.core.stuff.UrlParamFiller
import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepository
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * Реализует [AdGroupVastLoader]: последовательно загружает vast документы для рекламных блоков [adBreaksOrdered],
 * все waterfall ссылки одного блока загружаются параллельно.
 */
internal class AdGroupVastSequentialLoader(
    private val adGroup: AdvertItemAdGroup,
    private val eventBus: EventBusTx<AdGroupVastLoaderEvent>,
    loadVastDispatcher: CoroutineDispatcher,
    private val waterfallUrlDelimiter: Char = '#',
    private val urlParamFiller: UrlParamFiller = Di.Stuff.urlParamFiller,
    private val vastRepository: VastRepository = Di.Repository.vastRepository,
) : AdGroupVastLoader {

    private val defaultLogTag = "AdGroupVastSequentialLoader"
    private val adBreaksOrdered = adGroup.adBreaksOrdered

    /**
     * -1 means no break received yet. The value is written by the loading coroutine and read by
     * activate on any thread.
     */
    @Volatile
    var lastReceivedAdBreakIndex = -1
        private set

    /**
     * With three breaks this becomes true at index 2; with no breaks lastIndex is -1, so it is
     * true from the start.
     */
    val isFinished: Boolean get() = lastReceivedAdBreakIndex == adBreaksOrdered.lastIndex

    @Volatile
    private var logTag = defaultLogTag

    /**
     * Scope к которому привязаны все задачи.
     */
    private val scope = CoroutineScope(SupervisorJob() + loadVastDispatcher)

    @AnyThread
    override fun activate() {
        val finish = isFinished
        if (finish) {
            return
        }

        // For example, after break 0 is received, break 1 is loaded next.
        val nextAdBreakIndex = lastReceivedAdBreakIndex + 1

        scope.launch {
            // The index is in range because isFinished was false and indices start at -1.
            loadAdBreak(nextAdBreakIndex.asAdBreakIndex(), adBreaksOrdered[nextAdBreakIndex])
        }
    }

    @AnyThread
    override fun deactivate() {
        // Only children are cancelled; the SupervisorJob stays active, so later launches still
        // run.
        scope.coroutineContext.cancelChildren()
    }

    @AnyThread
    override fun attachParentLogTag(logTag: String) {
        // Each call rebuilds the tag from defaultLogTag, so repeated calls do not accumulate
        // prefixes.
        this.logTag = "$logTag $defaultLogTag"
    }

    private fun Int.asAdBreakIndex(): AdBreakIndex = AdBreakIndex(this)

    private fun emitOutside(event: AdGroupVastLoaderEvent) {
        eventBus.emit(event)
    }

    private suspend fun loadAdBreak(adBreakIndex: AdBreakIndex, adBreak: AdvertItemAdBreak) {
        // For example, "a # b" becomes ["a", "b"], trimmed of whitespace and control characters at
        // the ends.
        val waterfallAds = adBreak
            .templateUrl
            .split(waterfallUrlDelimiter)
            .map { wfAdUrl -> wfAdUrl.trim { it.isWhitespace() || it.isISOControl() } }

        val filledUrls = urlParamFiller.fillUrlParams(waterfallAds, adGroup, adBreakIndex.value)
        // A deactivation during filling stops here before any request is made.
        coroutineContext.ensureActive()

        // Requests run in the shared scope, so deactivate cancels them too; results keep the order
        // of filledUrls.
        val vasts = filledUrls.map { url ->
            scope.async { vastRepository.getVast(url, adBreak.xmlTimeout) }
        }.awaitAll()
        // Prevents emitting events for a load cancelled while waiting.
        coroutineContext.ensureActive()

        // Берём первый разобранный vast, иначе результат первой ссылки.
        var selectedIndex = 0
        // For results [error, VastData, VastData] the index is 1; with no VastData it stays 0.
        for (index in vasts.indices) {
            if (vasts[index] is Vast.VastData) {
                selectedIndex = index
                break
            }
        }
        val vast = vasts[selectedIndex]

        // filledUrls and vasts share indices, so the URL matches the chosen result.
        emitOutside(AdGroupVastLoaderAdBreakSelectedEvent(adBreakIndex, filledUrls[selectedIndex], vast))
        emitOutside(AdGroupVastLoaderVastReceivedEvent(adBreakIndex, vast))
        // Updated only after both events, so the next activate moves to the following break.
        lastReceivedAdBreakIndex = adBreakIndex.value
    }
}
