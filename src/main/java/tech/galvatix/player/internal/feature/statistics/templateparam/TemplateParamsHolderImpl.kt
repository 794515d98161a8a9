/*
 * Keeps one shared TemplateParams object up to date for statistics. At construction it subscribes
 * to four player events and two component events, and writes fields into the object as those
 * events arrive. Event 4 starts a new item: it clears chaining, reloads the content and caption
 * state, recomputes the subtitle label and clears the caption time. Caption flags and the caption
 * time stay private between events, so setSubsParameter and getActualParams depend on earlier
 * events. getActualParams adds position and network values at call time and returns the same
 * mutable object, not a copy.
 */
package tech.galvatix.player.internal.feature.statistics.templateparam

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam
import tech.galvatix.player.internal.feature.statistics.utils.StatUtils
import tech.galvatix.player.pub.model.AppDeviceDataStatistic
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * Keeps [TemplateParams] up to date from player and component events.
 */
internal class TemplateParamsHolderImpl(
    eventManager: EventManager,
    componentEventManager: ComponentEventManager,
    override val templateParams: TemplateParams,
    private val umaVisitor: UmaPlayerVisitorOutput,
    private val playerPreference: PlayerPreferences,
    private val playerController: PlayerController
) : TemplateParamsHolder {

    /**
     * The init block subscribes with exactly these ids, and onEvent has a case for each of them
     * together with the component ids.
     */
    override val playerEvents: IntArray = intArrayOf(4, 13, 34, 45)

    override val componentEvents: IntArray = intArrayOf(10039, 10080)

    /**
     * Threshold for the watched flag, compared with playerController.time; it stays null until
     * event 10080 carries a Long and is cleared on event 4.
     */
    private var captionsTime: Long? = null
    /**
     * Both flags start as true, so before any content is loaded the subtitle label comes out as
     * "empty".
     */
    private var captionsEnabled: Boolean = true
    private var captionsEmpty: Boolean = true

    init {
        eventManager.subscribe(this, *playerEvents)
        componentEventManager.subscribe(this, *componentEvents)
    }

    override fun onPlaybackParamsChanged(params: PlaybackParam) {
        templateParams.updatePlaybackId(params.playbackId)
    }

    override fun getActualParams(): TemplateParams {
        val isLive = templateParams.isLive == true
        // Live content takes fts from StatUtils.getFts, with 0 when the last chunk time is
        // unknown; otherwise fts is the player time divided by 1000, so 65400 gives 65.
        val fts: Long = if (isLive) StatUtils.getFts(umaVisitor.lastChunkTimeToCurrentTime) ?: 0L
        else playerController.time / 1000L

        templateParams.playbackPositionS = playerController.time
        templateParams.fts = fts
        templateParams.vts = System.currentTimeMillis() / 1000L
        // Set to 1 only once a caption time is stored and the player time has reached it; time
        // 5000 against a stored 8000 gives 0.
        templateParams.watched = if (captionsTime == null || playerController.time < captionsTime!!) 0 else 1
        templateParams.profile = umaVisitor.profile
        templateParams.bitrate = umaVisitor.bitrate
        templateParams.bandwidth = umaVisitor.bandwidth
        templateParams.chunkListUrl = umaVisitor.chunkUrl
        templateParams.playbackState = playerController.state

        return templateParams
    }

    override fun resetCaptionsTime() {
        captionsTime = null
    }

    override fun setAppDeviceParams(data: EventBundle?) {
        // A missing bundle, or a value at key 6 of another type, sets all four device fields to
        // null.
        val appDeviceDataStatistic = data?.get(6) as? AppDeviceDataStatistic
        templateParams.appn = appDeviceDataStatistic?.appn
        templateParams.appv = appDeviceDataStatistic?.appv
        templateParams.dvid = appDeviceDataStatistic?.dvid
        templateParams.dvt = appDeviceDataStatistic?.dvt
    }

    override fun setSubsParameter() {
        // Disabled captions take priority over an empty caption list; only after both checks does
        // the active caption title apply, or "off" when no caption is active.
        val playbackSubs = when {
            !captionsEnabled -> "disabled"
            captionsEmpty -> "empty"
            else -> playerPreference.activeCaption?.title ?: "off"
        }
        templateParams.playbackSubs = playbackSubs
    }

    override fun setTemplateParams(data: EventBundle?) {
        val additionalContentParams = data?.get(19) as? UmaAdditionalContentParams
        val referer: String? = additionalContentParams?.referer
        // A missing referer keeps the value already stored rather than clearing it.
        if (referer != null) {
            templateParams.referer = referer
        }
        val content = umaVisitor.content

        captionsEnabled = umaVisitor.isEnabledCaptions
        captionsEmpty = additionalContentParams?.captions.isNullOrEmpty()

        templateParams.isMutedWhenStart = playerController.isMuted
        templateParams.isPlayWhenReady = umaVisitor.playWhenReady
        templateParams.playListUrl = content?.uri.toString()
        templateParams.viewerId = umaVisitor.viewerId
        templateParams.profile = umaVisitor.profile
        templateParams.isLive = content?.isLive
        templateParams.videoId = content?.id
    }

    //region Observer
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            34 -> setAppDeviceParams(data)
            45, 10039 -> setSubsParameter()
            // setTemplateParams must run before setSubsParameter, so the subtitle label uses the
            // new content's caption flags.
            4 -> {
                templateParams.updatePlaybackChained(false)
                setTemplateParams(data)
                setSubsParameter()
                resetCaptionsTime()
            }
            // Marks playback as chained without touching any other field.
            13 -> templateParams.updatePlaybackChained(true)
            10080 -> {
                // Only a present caption time replaces the stored one
                (data?.get(48) as? Long)?.let { captionsTime = it }
            }
            else -> Unit
        }
    }
    //endregion
}
