/*
 * Turns ad-loading events and player tracking events for one group of ad breaks into analytics
 * events, and sends breadcrumbs for a few of them. activate launches collectors on the given
 * dispatcher that route load-start, received and selected events to private handlers. The received
 * handler sends adreceive or ad_error, and the selected handler stores the chosen VAST's data in
 * that break's AdBreakTracking slot. trackAdEvent later reads that slot to build playback
 * analytics and the breadcrumb bundle, so playback events carry an ad's data only after a
 * selection event for that index. adBreaks and adBreakStates are parallel by index.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics

import android.os.Bundle
import androidx.annotation.AnyThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import valvovia.AdBreakTracking
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderAdBreakReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderAdBreakSelectedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderAdBreakStartLoadEvent
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.AdWillStartEvent
import ru.renritec.adsdk.sdk.internal.common.util.UUIDv7
import ru.renritec.adsdk.sdk.internal.common.util.getQueryParam
import ru.renritec.adsdk.sdk.internal.common.util.toSec
import ru.renritec.adsdk.sdk.internal.core.aderror.repository.AdErrorRepository
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdBreak
import ru.renritec.adsdk.sdk.internal.core.analytics.model.AdAnalyticsEventInternal
import ru.renritec.adsdk.sdk.internal.core.analytics.model.AdAnalyticsEventParamsInternal
import ru.renritec.adsdk.sdk.internal.core.analytics.repository.AnalyticsRepository
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * Аналитика для группы рекламных пауз.
 * Вызовы методов не потокобезопасные.
 */
internal class AdGroupAnalyticsHolder(
    private val adBreaks: ImmutableArray<AdvertItemAdBreak>,
    private val eventBusRx: Flow<Event>,
    private val breadcrumbsAnalyticsSender: BreadcrumbsAnalyticsSender,
    listenEventsDispatcher: CoroutineDispatcher,
    private val analyticsRepository: AnalyticsRepository = Di.Repository.analyticsRepository,
    private val adErrorRepository: AdErrorRepository = Di.Repository.adErrorRepository,
    private val adWillStartEventRx: Flow<AdWillStartEvent> = Di.EventBuses.uiEventBus
        .getRxApi<AdWillStartEvent>()
) {
    /**
     * SupervisorJob keeps one failing collector from cancelling the other. deactivate cancels only
     * the children, so the scope stays usable and activate can run again.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + listenEventsDispatcher
    )
    /**
     * One tracking slot per ad break, at the same index as in adBreaks. Each slot gets a fresh
     * adBreakId at construction, so every event for that break from this holder shares the id; in
     * this code the other fields are written only by onAdBreakSelected.
     */
    private val adBreakStates: Array<AdBreakTracking> =
        Array(adBreaks.size) { AdBreakTracking(adBreakId = UUIDv7.generate()) }

    @AnyThread
    fun attachParentLogTag(logTag: String) {

    }

    /**
     * Each call launches two new collectors and does not stop earlier ones, so calling it twice
     * without deactivate in between sends every load event twice.
     */
    fun activate() {
        scope.launch {
            // Events of other types are ignored. Handlers run on listenEventsDispatcher, so they
            // may write adBreakStates while trackAdEvent reads it on another thread.
            eventBusRx.collect { event ->
                when (event) {
                    is AdGroupVastLoaderAdBreakStartLoadEvent -> onAdBreakRequest(event.adBreakIndex.value, event.url)
                    is AdGroupVastLoaderAdBreakReceivedEvent -> onAdBreakReceived(event.adBreakIndex.value, event.requestUrl, event.result)
                    is AdGroupVastLoaderAdBreakSelectedEvent -> onAdBreakSelected(event.adBreakIndex.value, event.requestUrl, event.result)
                }
            }
        }
        scope.launch {
            // пропускаются только события, у которых ms задан и не больше 5000
            adWillStartEventRx
                .filter { event ->
                    val ms = event.ms
                    ms != null && ms.value <= 5000L
                }
                .collect()
        }
    }

    fun deactivate() {
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Example: "firstQuartile" sends analytics "ad_25" but no breadcrumb; "skip" sends "ad_skip"
     * plus the breadcrumb "ad_skip"; an unmapped name such as "pause" sends neither. adBreakIndex
     * must be below adBreaks.size, or the array access throws.
     */
    fun trackAdEvent(eventName: String, adBreakIndex: Int) {
        val analyticsEventName = when (eventName) {
            "start" -> "adstart"
            "firstQuartile" -> "ad_25"
            "midpoint" -> "ad_50"
            "thirdQuartile" -> "ad_75"
            "complete" -> "ad_end"
            "skip" -> "ad_skip"
            "close" -> "ad_end_close"
            "ClickTracking" -> "ad_click"
            "mrc_imp_ad_50_1_sec" -> "mrc_imp_ad_50_1_sec"
            "mrc_imp_ad_50_2_sec" -> "mrc_imp_ad_50_2_sec"
            "mrc_imp_ad_100_1_sec" -> "mrc_imp_ad_100_1_sec"
            "mrc_imp_ad_100_2_sec" -> "mrc_imp_ad_100_2_sec"
            else -> null
        }

        if (analyticsEventName != null) {

            // Values come from the selection stored by onAdBreakSelected: startEvent holds the
            // request URL, skipUrl the owner id, endEvent the ad id and clickUrl the campaign id.
            // startTimeMs holds the duration and endTimeMs the skip offset, both in seconds.
            sendAdEvent(
                eventName = analyticsEventName,
                adUrl =  adBreakStates[adBreakIndex].startEvent.orEmpty(),
                adFormat =  adBreaks[adBreakIndex].originalName,
                adBreakId = adBreakStates[adBreakIndex].adBreakId,
                adOwnerId = adBreakStates[adBreakIndex].skipUrl,
                adId = adBreakStates[adBreakIndex].endEvent,
                campaignId = adBreakStates[adBreakIndex].clickUrl,
                durationSec = adBreakStates[adBreakIndex].startTimeMs,
                skipOffsetSec = adBreakStates[adBreakIndex].endTimeMs
            )
        }

        // Called for every eventName, mapped or not, because the breadcrumb sender does its own
        // filtering.
        breadcrumbsAnalyticsSender.trackAdEvent(eventName, createAdBreakBundle(adBreakIndex))
    }

    /**
     * Reads the same slot as trackAdEvent, so the bundle reflects the last selection made for that
     * index.
     */
    fun createAdBreakBundle(adBreakIndex: Int): Bundle {
        return Bundle().apply {
            adBreakStates[adBreakIndex].apply {
                putString("adBreakId", adBreakId)
                putString("originalName", adBreaks[adBreakIndex].originalName)
                putString("filledVastRequestUrl", startEvent)
                putString("vastAdId", endEvent)
                putString("vastCampaignId", clickUrl)
                putString("vastOwnerId", skipUrl)
            }
        }
    }

    /**
     * Sent when a VAST request starts. No response exists yet, so the owner id can only come from
     * the ownerId query parameter of the request URL.
     */
    private fun onAdBreakRequest(adBreakIndex: Int, vastRequestUrl: String) {
        sendAdEvent(
            eventName = "adsend",
            adUrl = vastRequestUrl,
            adFormat = adBreaks[adBreakIndex].originalName,
            adBreakId = adBreakStates[adBreakIndex].adBreakId,
            adOwnerId = getQueryParam("ownerId", vastRequestUrl),
        )
    }

    /**
     * adreceive is sent for every received response, whether or not it is later selected; the
     * chosen one is remembered separately by onAdBreakSelected.
     */
    private fun onAdBreakReceived(adBreakIndex: Int, vastRequestUrl: String, vast: Vast) {
        when (vast) {
            is Vast.VastData -> {
                sendAdEvent(
                    eventName = "adreceive",
                    adUrl = vastRequestUrl,
                    adFormat = adBreaks[adBreakIndex].originalName,
                    adBreakId = adBreakStates[adBreakIndex].adBreakId,
                    adOwnerId = vast.analyticsInfo.ownerId ?: getQueryParam("ownerId", vastRequestUrl),
                    adId = vast.analyticsInfo.adId,
                    campaignId = vast.analyticsInfo.campaignId,
                    durationSec = vast.duration.toSec().value,
                    skipOffsetSec = vast.skipOffset?.toSec()?.value ?: 0L,
                )
            }

            is Vast.VastError -> {
                // Error URLs are tracked before the zero check, so a response with error code 0
                // still has its error URLs tracked but sends no ad_error.
                adErrorRepository.trackErrors(vast.errorUrls, vast.errorCode.value)
                if (vast.errorCode.value == 0) {
                    return
                }
                // 1408 — первый URL не был посещён, 1000 — HTTP-код отсутствует
                val adErrorCode = if (!vast.isVisitedFirstUrl) 1408 else vast.httpCode ?: 1000
                sendAdEvent(
                    eventName = "ad_error",
                    adUrl = vastRequestUrl,
                    adFormat = adBreaks[adBreakIndex].originalName,
                    adBreakId = adBreakStates[adBreakIndex].adBreakId,
                    adOwnerId = vast.analyticsInfo.ownerId ?: getQueryParam("ownerId", vastRequestUrl),
                    adId = vast.analyticsInfo.adId,
                    campaignId = vast.analyticsInfo.campaignId,
                    adErrorCode = adErrorCode,
                    adIdReasonError = UUIDv7.generate(),
                )
            }
        }
    }

    /**
     * Only VastData is stored; a VastError selection leaves the slot's earlier values unchanged. A
     * later selection for the same index overwrites the earlier one.
     */
    private fun onAdBreakSelected(adBreakIndex: Int, vastRequestUrl: String, vast: Vast) {
        if (vast !is Vast.VastData) {
            return
        }
        adBreakStates[adBreakIndex].apply {
            startEvent = vastRequestUrl
            skipUrl = vast.analyticsInfo.ownerId ?: getQueryParam("ownerId", vastRequestUrl)
            clickUrl = vast.analyticsInfo.campaignId
            endEvent = vast.analyticsInfo.adId
            startTimeMs = vast.duration.toSec().value
            endTimeMs = vast.skipOffset?.toSec()?.value ?: 0L
        }
    }

    /**
     * This is the single path to analyticsRepository in this holder. Each stage passes only the
     * fields it knows; adsend, for example, has no ad id or duration.
     */
    private fun sendAdEvent(
        eventName: String,
        adUrl: String,
        adFormat: String,
        adBreakId: String,
        adOwnerId: String?,
        adId: String? = null,
        campaignId: String? = null,
        adErrorCode: Int? = null,
        adIdReasonError: String? = null,
        durationSec: Long? = null,
        skipOffsetSec: Long? = null,
    ) {
        // Numbers are sent as strings; null parameters stay null. adFramework is always "VAST".
        analyticsRepository.sendEvent(
            AdAnalyticsEventInternal(event = eventName,
                params = AdAnalyticsEventParamsInternal(
                    adBreakId = adBreakId,
                    adUrl = adUrl,
                    adFramework = "VAST",
                    adFormat = adFormat,
                    adOwnerId = adOwnerId,
                    adId = adId,
                    campaignId = campaignId,
                    errorCode = adErrorCode?.toString(),
                    errorUuid = adIdReasonError,
                    adDuration = durationSec?.toString(),
                    skipOffset = skipOffsetSec?.toString(),
                )
            )
        )
    }
}
