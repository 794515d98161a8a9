/*
 * Holds the values that markup statistics are built from and sends the finished requests through
 * MarkupRepository. Statistic definitions arrive via setStatisticsData and the playback parameter
 * via setPlaybackParam. sendStatistic picks a Stat by name and passes its URL and body templates
 * to fillTemplate, along with the name, the action name and this holder. It sends the request only
 * when both results are non-null. Properties such as playerVolume and videoCurrentPosition read
 * playerController, so it must be assigned before a statistic that uses them is sent.
 */
package tech.galvatix.player.internal.feature.markup

import tech.galvatix.player.UmaUserAgent
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.SessionIdCallback
import tech.galvatix.player.pub.view.PlayerController

internal abstract class MarkupParametersHolder(
    val deviceId: String,
    private val markupRepository: MarkupRepository
) : PlatformParametersHolder, PlaybackParamsHolder.PlaybackParamsChangeListener, PlayerHolder {

    companion object {
        const val CONTENT_ID_ARG = "content_id"
        const val USER_AGENT_ARG = "user_agent"
        const val EVENT_TIMESTAMP_ARG = "event_timestamp"
        const val EVENT_TIMEZONE_ARG = "event_timezone"
        const val PLAYER_VERSION_ARG = "player_version"
        const val PLAYER_NAME_ARG = "player_name"

        const val EVENT_NAME_ARG = "event_name"
        const val EVENT_ACTION_ARG = "event_action"

        const val PLAYER_SCREEN_SIZE_ARG = "player_screen_size"
        const val PLAYER_VIEW_ID_ARG = "player_view_id"
        const val PLAYER_VOLUME_ARG = "player_volume"
        const val TOUCH_POINT_ARG = "touch_point"
        const val DEVICE_ORIENTATION_ARG = "device_orientation"
        const val CID_ARG = "cid"
        const val SESSION_ID_ARG = "session_id"
        const val VIDEO_CURRENT_POSITION = "video_current_position"

        const val PLAYER_LOADED_EVENT_NAME = "player"
        const val NEXT_EPISODE_EVENT_NAME = "next_episode"
        const val NEXT_VIDEO_EVENT_NAME = "next_video"
        const val PREV_VIDEO_EVENT_NAME = "prev_video"
        const val PLAY_START_EVENT_NAME = "play_start"
    }

    private var playbackParam: PlaybackParam? = null
    private var sessionIdCallback: SessionIdCallback? = null
    private var statisticsData: List<Stat>? = null
    /**
     * lateinit: reading playerVolume, or videoCurrentPosition while not hidden, before this is
     * assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var playerController: PlayerController
    /**
     * Computed once at construction, so a later time-zone change is not reflected in
     * eventTimezone.
     */
    private val timeZoneOffset = getTimeZoneOffset()
    private var videoPositionHidden = false
    var currentCid: String? = null
    var currentSessionId: String? = null

    /**
     * Built once from the device manufacturer and model, joined by a single space.
     */
    val userAgent = UmaUserAgent.manufacturer + " " + UmaUserAgent.model

    val contentId: String?
        get() = playbackParam?.contentId

    /**
     * Current epoch milliseconds as a string, taken anew on each read.
     */
    val eventTimestamp: String
        get() = System.currentTimeMillis().toString()

    val eventTimezone: String
        get() = timeZoneOffset

    val playerViewId: String?
        get() = playbackParam?.playbackId?.toString()

    /**
     * Multiplies the volume by 100 and truncates, so a volume of 0.755 becomes 75.
     */
    val playerVolume: Int
        get() = (playerController.volume * 100).toInt()

    val videoWatchTime: Float?
        get() = null

    /**
     * Null while hidden through setVideoPositionHidden; otherwise the time is divided by 1000 and
     * truncated, so 12999 gives 12.
     */
    val videoCurrentPosition: Int?
        get() = if (videoPositionHidden) {
            null
        } else {
            (playerController.time / 1000).toInt()
        }

    val final: Int?
        get() = null

    protected fun getPlaybackParam(): PlaybackParam? = playbackParam

    protected fun getSessionIdCallback(): SessionIdCallback? = sessionIdCallback

    protected fun sendStatistic(statName: String?, eventAction: MarkupEventAction) {
        // Returns without sending when no statistics are set or none has this name; with duplicate
        // names the first match is used.
        val stat = statisticsData?.firstOrNull { it.name == statName } ?: return
        val markupUrl = fillTemplate(stat.urlTemplate, statName, eventAction.actionName, this)
        val markupBody = fillTemplate(stat.body, statName, eventAction.actionName, this)
        // Nothing is sent if either the URL or the body template yields null.
        if (markupUrl != null && markupBody != null) {
            markupRepository.sendMarkup(markupUrl, markupBody)
        }
    }

    protected fun setVideoPositionHidden(hidden: Boolean) {
        videoPositionHidden = hidden
    }

    fun setSessionIdCallback(callback: SessionIdCallback?) {
        sessionIdCallback = callback
    }

    fun setStatisticsData(stats: List<Stat>) {
        statisticsData = stats
    }

    protected fun setPlaybackParam(playbackParam: PlaybackParam?) {
        this.playbackParam = playbackParam
    }
}
