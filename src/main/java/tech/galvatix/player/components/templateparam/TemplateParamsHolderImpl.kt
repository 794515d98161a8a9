/*
 * Keeps one shared TemplateParams instance filled from player state so statistic templates can be
 * resolved. Player event 4 resets the chained flag to false, loads content fields and recomputes
 * the subtitle status; event 13 sets chained to true; events 10033 and 10039 only recompute
 * subtitles. Reading actualParams overwrites the fast-changing fields on that same instance and
 * returns it, so callers see the values as of that read.
 */
package tech.galvatix.player.components.templateparam

import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.components.playbackparam.PlaybackParam
import tech.galvatix.player.components.statistic.utils.StatUtils
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput

internal class TemplateParamsHolderImpl(
    eventManager: EventManager,
    override val templateParams: TemplateParams,
    private val umaVisitor: UmaPlayerVisitorOutput,
    private val playerPreference: PlayerPreferences,
    private val playerController: IPlayerController,
) : TemplateParamsHolder {

    override val playerEvents = intArrayOf(
        4,
        13,
    )

    override val componentEvents = intArrayOf(
        10033,
        10039,
    )

    private var isEnableCaptions = true
    private var isCaptionsEmpty = true

    init {
        // Only the ids in playerEvents are passed to the subscription here.
        eventManager.subscribe(this, *playerEvents)
    }

    override val actualParams: TemplateParams
        get() {
            // For live content fts comes from the time since the last chunk; otherwise it is the
            // controller time divided by 1000, so a time of 90500 gives 90.
            val fts: Long? = if (templateParams.isLive == true) {
                StatUtils.getFts(umaVisitor.lastChunkTimeToCurrentTime)
            } else {
                playerController.time / 1000
            }

            // The raw controller time is stored; for non-live content
            // TemplateParams.updateParamMap divides it by 1000 itself, turning 90500 into "90".
            templateParams.playbackPositionS = playerController.time
            templateParams.fts = fts
            templateParams.vts = System.currentTimeMillis() / 1000
            templateParams.profile = umaVisitor.profile
            templateParams.bitrate = umaVisitor.bitrate
            templateParams.bandwidth = umaVisitor.bandwidth
            templateParams.chunkListUrl = umaVisitor.chunkUrl
            templateParams.playbackState = playerController.state
            return templateParams
        }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                templateParams.updatePlaybackChained(isFinished = false)
                setTemplateParams(data)
                setSubsParameter()
            }
            13 -> {
                templateParams.updatePlaybackChained(isFinished = true)
            }
            10033,
            10039 -> setSubsParameter()
        }
    }

    override fun onPlaybackParamsChanged(params: PlaybackParam) = templateParams.updatePlaybackId(params.playbackId)

    override fun setSubsParameter() {
        // Disabled captions take precedence over an empty caption list; otherwise the active
        // caption's title is used, or "off" when no caption is active.
        templateParams.playbackSubs = when {
            !isEnableCaptions -> "disabled"
            isCaptionsEmpty -> "empty"
            else -> playerPreference.activeCaption?.title
                ?: "off"
        }
    }

    override fun setTemplateParams(data: EventBundle?) {
        // initData is null when key 15 is absent or of another type; the current referer is then
        // kept and captions count as empty.
        val initData = data?.get(15) as? UmaAdditionalContentParams

        //Referer приходит через контент параметрами
        val referer = initData?.referer

        if (referer != null) {
            templateParams.referer = referer
        }
        val adapter = umaVisitor.content

        isEnableCaptions = umaVisitor.isEnabledCaptions
        isCaptionsEmpty = initData?.captions.isNullOrEmpty()
        templateParams.isMutedWhenStart = playerController.isMuted
        templateParams.isPlayWhenReady = umaVisitor.playWhenReady
        templateParams.playListUrl = adapter?.uri.toString()
        templateParams.viewerId = umaVisitor.viewerId
        templateParams.profile = umaVisitor.profile

        templateParams.isLive = adapter?.isLive
        templateParams.videoId = adapter?.id
    }
}
