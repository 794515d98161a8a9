/*
 * Turns player, ad, TVIS, socdem and API lifecycle calls into tracking requests. Each event method
 * builds a MustacheContainer with createEventMustacheContainer and fills it with that event's
 * data, such as ad data, timers and error details. It then joins the URL templates from
 * trackingInfo.events with those from the EPG provider's current tracking and passes them to
 * sendTrackingUrls. That method resolves each template through mustacheResolver against the
 * current program and hands it to ValvoroTrackingNetworkClient. The many setters only store
 * session attributes in mustacheResolver, so they must run before the events whose URLs should
 * carry those values.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.welsavia.channelone.tv1player.entities.FeedbackResult
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.model.EventsInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheContainer
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingConfigMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ValvoroTrackingHolder
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.valvoro.tvis.models.ErrorTracking

/**
 * trackingInfo can be changed in place through replaceDataFromOrbit, and mustacheResolver is a var
 * that can be swapped. The nullable userFrequencyManager is passed to every URL resolution.
 */
class ValvoroStatisticTracker(
    val trackingInfo: TrackingInfo,
    var mustacheResolver: TrackingMustacheResolver,
    private val timeCountsResolver: TimeCountsResolver,
    private val userAgent: String,
    private val userFrequencyManager: UserFrequencyManager?
) {

    /**
     * Stays null until setEpgProvider is called. Until then every event resolves against
     * Program.emptyProgram(), and getEventsInfo passes null events to the mapper.
     */
    private var epgProvider: EpgProvider? = null
    /**
     * Written by measureAdLoadingTime and read only by creativeStart. A creative start therefore
     * reports the most recent measurement, or 0 if nothing was measured yet.
     */
    private val adTimer: AdTimer = AdTimer()

    /**
     * Returns the same resolver under a second name. Timer state changed through it is read by
     * every later setTimers call.
     */
    val trackerTimerStateChanger: TimeCountsResolver
        get() = timeCountsResolver

    /**
     * Both the program and the extra URLs are read when an event is sent, so a provider set
     * mid-session applies from the next event on.
     */
    fun setEpgProvider(epgProvider: EpgProvider) {
        this.epgProvider = epgProvider
    }

    /**
     * A new container is built for each event. refreshTime runs at creation, so the time reflects
     * when the event was built.
     */
    private fun createEventMustacheContainer(eventName: String): MustacheContainer {
        return MustacheContainer().also {
            it.setEventName(eventName)
            it.refreshTime()
            // these events also report the traffic consumed since the previous report
            when (eventName) {
                "heartbeat",
                "error",
                "stream_fail",
                "content_end" -> {
                    // The read also resets the monitor, even when the event has no URLs to send.
                    // That traffic is then left out of all later reports.
                    it.setClientDataTraffic(TrafficMonitor.getAndResetTrafficData())
                }
            }
        }
    }

    private suspend fun sendTrackingUrlToServiceSync(url: String, eventName: String) =
        ValvoroTrackingNetworkClient.trackEventSync(userAgent, ValvoroTrackingHolder(eventName, trackingUrl = url))

    private suspend fun trackEventSync(trackingUrls: List<String>, container: MustacheContainer) = coroutineScope {
        val programInfo = epgProvider?.getCurrentProgram() ?: Program.emptyProgram()
        trackingUrls.map { url ->
            async {
                val validUrl = mustacheResolver.createValidUrl(container, programInfo, url, userFrequencyManager)
                sendTrackingUrlToServiceSync(validUrl, container.eventName)
            }
        }.awaitAll()
    }

    /**
     * Static config URLs come first and EPG URLs follow. Plain list concatenation keeps
     * duplicates, so a URL in both lists is sent twice.
     */
    fun adCreativeLoaded(adTrackingData: AdTrackingData) {
        createEventMustacheContainer("ad_creative_loaded").apply {
            this.setAdData(adTrackingData)
            this.setTimers(timeCountsResolver)
            this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            this.setIsAdPod(adTrackingData.isAdPod)
            adTrackingData.erid?.let { this.setErid(it) }
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.adCreativeLoaded + getEventsInfo().adCreativeLoaded
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Carries the no-banner flag. Unlike adCreativeLoaded, it never sets an erid.
     */
    fun adCreativeVastLoaded(adTrackingData: AdTrackingData, isNoBanner: Boolean) {
        createEventMustacheContainer("ad_creative_vast_loaded").apply {
            this.setAdData(adTrackingData)
            this.setTimers(timeCountsResolver)
            this.setNoBanner(isNoBanner)
            this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            this.setIsAdPod(adTrackingData.isAdPod)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.adCreativeVastLoaded + getEventsInfo().adCreativeVastLoaded
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Reported as client_ad_block_end. It sets neither the ad-pod flag nor an erid.
     */
    fun adSlotEnd(adTrackingData: AdTrackingData) {
        createEventMustacheContainer("client_ad_block_end").apply {
            this.setAdData(adTrackingData)
            this.setTimers(timeCountsResolver)
            this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.adBlockEndTrackingUrls + getEventsInfo().adBlockEndTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    @Synchronized
    fun adTrackingFailed(adTrackingData: AdTrackingData, error: Throwable?) {
        AdTrackingFailedCounter.add(adTrackingData)
        // Read after add, so the count includes the current failure.
        val currentData = AdTrackingFailedCounter.get(adTrackingData)
        // Missing counter data gives 0. The range 1..0 is empty, so the batched branch cannot
        // fire.
        val currentErrorCount = currentData?.adTrackingFailedErrorCount ?: 0
        // With no frequency configured, each failure is sent at once and its counter entry is
        // cleared.
        if (trackingInfo.adTrackingFailedSendingFrequency == null) {
            createEventMustacheContainer("ad_tracking_failed").apply {
                // Uses the counter's stored data rather than the argument, so the report carries
                // the accumulated adTrackingFailedErrorCount.
                this.setAdData(currentData)
                this.setTimers(timeCountsResolver)
                this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
                error?.let {
                    this.setErrorTitle(error)
                    this.setErrorAdv(error)
                }
                adTrackingData.erid?.let { this.setErid(it) }
                // с массивом ссылок
                val trackingEvents = trackingInfo.events.adTrackingFailed + getEventsInfo().adTrackingFailed
                sendTrackingUrls(trackingEvents, this)
            }
            // Clearing the entry after sending makes the next failure of this ad start counting
            // again.
            AdTrackingFailedCounter.remove(adTrackingData)
        } else if ((1..currentErrorCount).contains(trackingInfo.adTrackingFailedSendingFrequency)) {
            createEventMustacheContainer("ad_tracking_failed").apply {
                this.setAdData(currentData)
                this.setTimers(timeCountsResolver)
                this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
                error?.let {
                    this.setErrorTitle(error)
                    this.setErrorAdv(error)
                }
                adTrackingData.erid?.let { this.setErid(it) }
                // с массивом ссылок
                val trackingEvents = trackingInfo.events.adTrackingFailed + getEventsInfo().adTrackingFailed
                sendTrackingUrls(trackingEvents, this)
            }
            AdTrackingFailedCounter.remove(adTrackingData)
        }
    }

    /**
     * Same payload as adCreativeLoaded but with the click URL lists.
     */
    fun advertClick(adTrackingData: AdTrackingData) {
        createEventMustacheContainer("advert_click").apply {
            this.setAdData(adTrackingData)
            this.setTimers(timeCountsResolver)
            this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            this.setIsAdPod(adTrackingData.isAdPod)
            adTrackingData.erid?.let { this.setErid(it) }
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.advertClickTrackingUrls + getEventsInfo().advertClickTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Reads the provider's current tracking on every event, so the extra URLs follow the EPG entry
     * that is current at send time.
     */
    private fun getEventsInfo(): EventsInfo {
        val currentTracking = epgProvider?.currentTracking
        return TrackingConfigMapper.mapEventsToEventsInfo(currentTracking?.events)
    }

    /**
     * Carries only timers and no ad or error data.
     */
    fun blackoutStart() {
        createEventMustacheContainer("client_blackout_start").apply {
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.blackoutStartTrackingUrls + getEventsInfo().blackoutStartTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * The program is fetched once per batch, so all URLs of one event resolve against the same
     * program. An empty list sends nothing, but the container has already been built. Each
     * resolved URL becomes its own ValvoroTrackingHolder request, in list order.
     */
    private fun sendTrackingUrls(trackingUrls: List<String>, container: MustacheContainer) {
        val programInfo = epgProvider?.getCurrentProgram() ?: Program.emptyProgram()
        trackingUrls.forEach { url ->
            val validUrl = mustacheResolver.createValidUrl(container, programInfo, url, userFrequencyManager)
            Loggi.d("trackEvent", "--- event = ${container.eventName}, url: $validUrl")
            val info = ValvoroTrackingHolder(container.eventName, trackingUrl = validUrl)
            ValvoroTrackingNetworkClient.trackEvent(userAgent, info)
        }
    }

    /**
     * Counterpart of setStartMidRollSlotTime. It drops the stored mid-roll start so later URLs no
     * longer resolve it.
     */
    fun clearMidRollSlotTime() {
        mustacheResolver.clearStartMidRollStartTime()
    }

    /**
     * Unlike first_play_or_ad and init_end, this has no once-only guard and fires on every call.
     */
    fun contentStart() {
        createEventMustacheContainer("content_start").apply {
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents: List<String> = trackingInfo.events.contentStart + getEventsInfo().contentStart
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Same payload shape as creativeStart, but without the ad loading time.
     */
    fun creativeEnd(adTrackingData: AdTrackingData) {
        createEventMustacheContainer("client_creative_end").apply {
            this.setAdData(adTrackingData)
            this.setTimers(timeCountsResolver)
            this.setIsAdPod(adTrackingData.isAdPod)
            this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            adTrackingData.erid?.let { this.setErid(it) }
            // с массивом ссылок
            val creativeEndTrackingUrls = trackingInfo.events.creativeEndTrackingUrls + getEventsInfo().creativeEndTrackingUrls
            sendTrackingUrls(creativeEndTrackingUrls, this)
        }
    }

    /**
     * Accepts null ad data. The safe calls then pass null counters and a null pod flag, and no
     * erid is set.
     */
    fun creativeError(adTrackingData: AdTrackingData?, error: Throwable) {
        createEventMustacheContainer("adserror").apply {
            this.setErrorTitle(error)
            this.setErrorAdv(error)
            // Only TVIS ErrorTracking errors carry a numeric code. Other throwables leave the
            // error id unset.
            if (error is ErrorTracking) {
                this.setErrorId(error.code.toString())
            }
            this.setAdData(adTrackingData)
            this.setTimers(timeCountsResolver)
            this.setAdCounters(adTrackingData?.playAdCount, adTrackingData?.requestAdCount)
            this.setIsAdPod(adTrackingData?.isAdPod)
            adTrackingData?.erid?.let { this.setErid(it) }
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.adsErrorTrackingUrls + getEventsInfo().adsErrorTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    fun creativeRequest(adTrackingData: AdTrackingData) {
        // The only ad event that sets no timers.
        createEventMustacheContainer("ad_request_no_wrapper").apply {
            this.setAdData(adTrackingData)
            this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            this.setIsAdPod(adTrackingData.isAdPod)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.adRequestNoWrapperTrackingUrls + getEventsInfo().adRequestNoWrapperTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Reported as client_ad_block_skip with the skip URL lists.
     */
    fun creativeSkip(adTrackingData: AdTrackingData) {
        createEventMustacheContainer("client_ad_block_skip").apply {
            this.setAdData(adTrackingData)
            this.setTimers(timeCountsResolver)
            setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            this.setIsAdPod(adTrackingData.isAdPod)
            adTrackingData.erid?.let { this.setErid(it) }
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.adBlockSkipTrackingUrls + getEventsInfo().adBlockSkipTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    fun creativeStart(adTrackingData: AdTrackingData) {
        createEventMustacheContainer("client_creative_start").apply {
            this.setAdData(adTrackingData)
            // Only meaningful if measureAdLoadingTime finished before this call. Otherwise it
            // reports the previous ad's time or 0.
            this.setAdLoadingTime(adTimer.adParseTime)
            this.setTimers(timeCountsResolver)
            this.setAdCounters(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            this.setIsAdPod(adTrackingData.isAdPod)
            adTrackingData.erid?.let { this.setErid(it) }
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.startCreativeTrackingUrls + getEventsInfo().startCreativeTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Reports the throwable as both the title and the detailed error.
     */
    fun feedbackError(error: Throwable) {
        createEventMustacheContainer("feedback_error").apply {
            this.setTimers(timeCountsResolver)
            this.setErrorTitle(error)
            this.setErrorAdv(error)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.feedbackErrorUrls + getEventsInfo().feedbackErrorUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    suspend fun feedbackSendSync(
        feedback: FeedbackResult,
        onFirstSuccess: suspend () -> Unit
    ): Boolean = coroutineScope {
        return@coroutineScope false
    }

    /**
     * Fires on every call, unlike firstPlayOrAd, which is guarded.
     */
    fun firstPlay() {
        createEventMustacheContainer("first_play").apply {
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.firstPlay + getEventsInfo().firstPlay
            sendTrackingUrls(trackingEvents, this)
        }
    }

    fun firstPlayOrAd() {
        // The flag lives on ValvoroTVPlayerFragment, not on this tracker. The event is therefore
        // sent once across all tracker instances until that flag is reset elsewhere.
        if (ValvoroTVPlayerFragment.firstPlayOrAdTracked.not()) {
            createEventMustacheContainer("first_play_or_ad").apply {
                this.setTimers(timeCountsResolver)
                // с массивом ссылок
                val trackingEvents = trackingInfo.events.firstPlayOrAdUrls + getEventsInfo().firstPlayOrAdUrls
                sendTrackingUrls(trackingEvents, this)
            }
            // Set only after sending, so any later call skips the block.
            ValvoroTVPlayerFragment.firstPlayOrAdTracked = true
        }
    }

    /**
     * Only stores the DRM flag for later URLs. It sends nothing.
     */
    fun hasDrm(hasDrm: Boolean) {
        mustacheResolver.hasDrm(hasDrm)
    }

    /**
     * Heartbeats also report the traffic consumed since the last traffic-reporting event.
     */
    fun heartbeat() {
        createEventMustacheContainer("heartbeat").apply {
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.heartbeatTrackingUrls + getEventsInfo().heartbeatTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Sets no timers, and its event name is not in the traffic list, so traffic keeps accumulating
     * across TNS heartbeats.
     */
    fun heartbeatTns() {
        createEventMustacheContainer("heartbeat_tns").apply {
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.heartbeatTnsTrackingUrls + getEventsInfo().heartbeatTnsTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * content_end drains the traffic monitor like heartbeat does.
     */
    fun mainContentEnd() {
        createEventMustacheContainer("content_end").apply {
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.contentEndTrackingUrls + getEventsInfo().contentEndTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * The title comes as a string, separate from the throwable. individualErrorCode and errorId
     * are passed through as given.
     */
    fun mainContentError(
        errorTittle: String?,
        error: Throwable?,
        individualErrorCode: String?,
        errorId: ErrorId?,
    ) {
        createEventMustacheContainer("error").apply {
            this.setErrorTitle(errorTittle)
            this.setErrorAdv(error)
            this.setErrorId(errorId?.errorId.toString())
            this.setIndividualErrorCode(individualErrorCode)
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.errorTrackingUrls + getEventsInfo().errorTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Sends pause_end with timers only.
     */
    fun mainContentPauseEnd() {
        createEventMustacheContainer("pause_end").apply {
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.pauseEndTrackingUrls + getEventsInfo().pauseEndTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Sends pause_start with timers only.
     */
    fun mainContentPauseStart() {
        createEventMustacheContainer("pause_start").apply {
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.pauseStartTrackingUrls + getEventsInfo().pauseStartTrackingUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Measures wall-clock milliseconds around the payload. For example, a start at 1000 and a
     * finish at 1350 stores and returns 350. If the payload throws, the exception propagates and
     * adParseTime keeps its old value.
     */
    suspend fun measureAdLoadingTime(payload: suspend () -> Unit): Long {
        val startAt = System.currentTimeMillis()
        payload.invoke()
        adTimer.adParseTime = System.currentTimeMillis() - startAt
        return adTimer.adParseTime
    }

    fun onApiParseResponseError(apiUrl: String?, e: Throwable?) {
        createEventMustacheContainer("apierror").apply {
            // A fixed parse-error id, so parse failures and HTTP failures share the apierror event
            // but differ by id.
            this.setErrorId(ErrorId.API2PE.errorId.toString())
            this.setErrorTitle("Response data parse error")
            e?.let { this.setErrorAdv(e) }
            // A null URL is reported as the UNKNOWN_URL placeholder.
            this.setApiUrl(apiUrl ?: UNKNOWN_URL)
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.apiErrorUrls + getEventsInfo().apiErrorUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    fun onApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
        createEventMustacheContainer("apierror").apply {
            this.setErrorId(ErrorId.API2RE.errorId.toString())
            // The status code goes into the title. For example, 404 gives "Http response has error
            // 404".
            this.setErrorTitle("Http response has error $httpErrorCode")
            e?.let { this.setErrorAdv(e) }
            this.setApiUrl(apiUrl ?: UNKNOWN_URL)
            this.setTimers(timeCountsResolver)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.apiErrorUrls + getEventsInfo().apiErrorUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    fun playerInitComplete() {
        // Guarded by a flag on ValvoroTVPlayerFragment, so init_end is sent only once while that
        // flag stays true.
        if (ValvoroTVPlayerFragment.playerInitCompleted.not()) {
            createEventMustacheContainer("init_end").apply {
                // с массивом ссылок
                val trackingEvents = trackingInfo.events.initCompleteTrackingUrls + getEventsInfo().initCompleteTrackingUrls
                sendTrackingUrls(trackingEvents, this)
            }
            ValvoroTVPlayerFragment.playerInitCompleted = true
        }
    }

    fun releaseTracker() {
        // Only the timer resolver is released. Event methods can still be called afterwards.
        timeCountsResolver.release()
    }

    fun replaceDataFromOrbit(orbitTrackingData: OrbitTrackingData) {
        // Changes trackingInfo in place, so every later event uses the replaced URL lists and
        // settings.
        trackingInfo.replaceData(orbitTrackingData)
    }

    /**
     * Zero and negative timestamps are ignored, which keeps the previous values. Seconds come from
     * integer division, so 12345678 ms gives "12345678" and "12345".
     */
    fun setActualTimestamp(timestamp: Long) {
        if (timestamp > 0) {
            mustacheResolver.setTimestampMsecMustache(timestamp.toString())
            mustacheResolver.setTimestampMustache((timestamp / 1000).toString())
        }
    }

    /**
     * This setter and the ones after it only store values in mustacheResolver. They send nothing
     * and affect URLs resolved from then on.
     */
    fun setBitrate(bitrate: Int) {
        mustacheResolver.setBitrate(bitrate)
    }

    /**
     * Stores whether playback was blacked out. blackoutStart sends the event itself.
     */
    fun setBlackoutFlag(isBlockouted: Boolean) {
        mustacheResolver.setWasBlackoutedMustache(isBlockouted)
    }

    fun setCdnDomain(cdnDomain: String) {
        mustacheResolver.setCdnDomain(cdnDomain)
    }

    fun setContentMode(mode: String) {
        mustacheResolver.setContentMode(mode)
    }

    fun setDrmSystem(system: String) {
        mustacheResolver.setDrmSystem(system)
    }

    fun setEpgId(epgId: String) {
        mustacheResolver.setEpgId(epgId)
    }

    /**
     * Stores the geoblock flag that later URLs report.
     */
    fun setGeoblockFlag(isGeoblocked: Boolean) {
        mustacheResolver.setWasGeoblocked(isGeoblocked)
    }

    fun setGoogleAdId(googleAdId: String) {
        mustacheResolver.setGoogleAdId(googleAdId)
    }

    fun setIsFullscreen(isFullscreen: Boolean) {
        mustacheResolver.setIsFullscreen(isFullscreen)
    }

    /**
     * Stores whether picture-in-picture is active.
     */
    fun setOnPipMode(isOnPipMode: Boolean) {
        mustacheResolver.setPipAttribute(isOnPipMode)
    }

    fun setRuid(ruid: String) {
        mustacheResolver.setRuid(ruid)
    }

    fun setSdkConfigUrl(sdkConfigUrl: String) {
        mustacheResolver.setSdkConfigUrl(sdkConfigUrl)
    }

    fun setSocdemParams(socdemParams: String) {
        mustacheResolver.setSocdemParams(socdemParams)
    }

    /**
     * Cleared again by clearMidRollSlotTime.
     */
    fun setStartMidRollSlotTime(startMidRollSlotTime: Long) {
        mustacheResolver.setStartMidRollSlotTime(startMidRollSlotTime)
    }

    fun setStreamFormat(streamFormat: String) {
        mustacheResolver.setStreamFormat(streamFormat)
    }

    fun setStreamPath(path: String) {
        mustacheResolver.setStreamPath(path)
    }

    fun setStreamPathParams(path: String) {
        mustacheResolver.setStreamPathParams(path)
    }

    fun setSubtitlesEnabled(isSubtitlesEnabled: Boolean) {
        mustacheResolver.setSubtitlesAttribute(isSubtitlesEnabled)
    }

    /**
     * Sends the socdem URL together with the error details.
     */
    fun socdemError(url: String, error: Throwable) {
        createEventMustacheContainer("socdem_error").apply {
            this.setTimers(timeCountsResolver)
            this.setErrorTitle(error)
            this.setErrorAdv(error)
            this.setSocDemUrl(url)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.socdemErrorUrls + getEventsInfo().socdemErrorUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Carries timers and the socdem URL, with no error data.
     */
    fun socdemLoad(url: String) {
        createEventMustacheContainer("socdem_load").apply {
            this.setTimers(timeCountsResolver)
            this.setSocDemUrl(url)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.socdemLoadUrls + getEventsInfo().socdemLoadUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Same payload as socdemLoad, sent to the request URL lists.
     */
    fun socdemRequest(url: String) {
        createEventMustacheContainer("socdem_request").apply {
            this.setTimers(timeCountsResolver)
            this.setSocDemUrl(url)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.socdemRequestUrls + getEventsInfo().socdemRequestUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * stream_fail is one of the events that drain the traffic monitor.
     */
    fun streamFail(cause: Throwable) {
        createEventMustacheContainer("stream_fail").apply {
            this.setTimers(timeCountsResolver)
            this.setErrorTitle(cause)
            this.setErrorAdv(cause)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.streamFailUrls + getEventsInfo().streamFailUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * TVIS events accept null tracking data and pass it on as is to setTvisData.
     */
    fun tvisEnd(tvisTrackingData: TvisTrackingData?) {
        createEventMustacheContainer("tvis_creative_end").apply {
            this.setTimers(timeCountsResolver)
            this.setTvisData(tvisTrackingData)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.tvisCreativeEndUrls + getEventsInfo().tvisCreativeEndUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Sends the error details together with the TVIS data.
     */
    fun tvisError(error: Throwable, tvisTrackingData: TvisTrackingData?) {
        createEventMustacheContainer("tvis_error").apply {
            this.setErrorTitle(error)
            this.setErrorAdv(error)
            this.setTimers(timeCountsResolver)
            this.setTvisData(tvisTrackingData)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.tvisErrorUrls + getEventsInfo().tvisErrorUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Sends timers and the TVIS data to the expanded URL lists.
     */
    fun tvisExpanded(tvisTrackingData: TvisTrackingData?) {
        createEventMustacheContainer("tvis_creative_expanded").apply {
            this.setTimers(timeCountsResolver)
            this.setTvisData(tvisTrackingData)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.tvisCreativeExpandedUrls + getEventsInfo().tvisCreativeExpandedUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Reported as tvis_request_no_wrapper.
     */
    fun tvisRequest(tvisTrackingData: TvisTrackingData?) {
        createEventMustacheContainer("tvis_request_no_wrapper").apply {
            this.setTimers(timeCountsResolver)
            this.setTvisData(tvisTrackingData)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.tvisRequestUrls + getEventsInfo().tvisRequestUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * Sends timers and the TVIS data to the creative start URL lists.
     */
    fun tvisStart(tvisTrackingData: TvisTrackingData?) {
        createEventMustacheContainer("tvis_creative_start").apply {
            this.setTimers(timeCountsResolver)
            this.setTvisData(tvisTrackingData)
            // с массивом ссылок
            val trackingEvents = trackingInfo.events.tvisCreativeStartUrls + getEventsInfo().tvisCreativeStartUrls
            sendTrackingUrls(trackingEvents, this)
        }
    }

    /**
     * A mutable holder, so measureAdLoadingTime and creativeStart share one value through the
     * adTimer field.
     */
    data class AdTimer(
        var adParseTime: Long = 0
    )

    companion object {
        /**
         * Placeholder sent as the API URL when the caller passes null.
         */
        const val UNKNOWN_URL = "UNKNOWN_URL"
    }
}
