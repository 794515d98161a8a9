package tech.galvatix.player.components.templateparam

import android.content.Context
import android.os.Build
import androidx.collection.ArrayMap
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import tech.galvatix.player.components.statistic.domain.model.Stat
import tech.galvatix.player.components.statistic.utils.StatUtils
import tech.galvatix.player.pub.view.UmaPlayerState

/**
 * Composite of parameters for use in statistical event and beacon templates (URL and body).
 */
internal class TemplateParams(context: Context, deviceId: String, isMobile: Boolean) {

    /**
     * Contains param for use in string templates.
     * `key`: name of param
     * `value`: string value of param, null if not specified
     */
    val paramMap = ArrayMap<String?, String?>()

    /**
     * Playback position
     */
    var playbackPositionS: Long? = null

    /**
     * Viewer Id
     */
    var viewerId: Int? = null

    /**
     * VideoId
     */
    var videoId: String? = null

    /**
     * First Timestamp, in seconds.
     */
    var fts: Long? = null

    /**
     * Visional Timestamp. Actual time in seconds since epoch.
     */
    var vts: Long? = null

    /**
     * Playlist URL of currently playing stream
     */
    var playListUrl: String? = null

    /**
     * Indicates whether ready and able to play
     */
    var isPlayWhenReady: Boolean? = null

    /**
     * Indicates whether audio is muted or not when playback started
     */
    var isMutedWhenStart: Boolean? = null

    /**
     * Indicates whether the content is live
     */
    var isLive: Boolean? = null

    /**
     * Current player state
     */
    var playbackState: UmaPlayerState = UmaPlayerState()

    /**
     * Returns string representation of current [playbackState] as [PlayerStateForStatistic]
     */
    val playerState: @PlayerStateForStatistic String
        get() = when {
            // Checked top to bottom and the first set flag wins, so "playing" outranks
            // "rebuffering" and "finished". No match falls back to "paused".
            playbackState.get(64) -> "playing"
            playbackState.get(256) or playbackState.get(1024) -> "rebuffering"
            playbackState.get(4096) -> "finished"
            else -> "paused"
        }

    /**
     * Playing VIDEOSIZE in some variant. For example bitrate in Kbit/sec
     */
    var bitrate: Int? = null

    /**
     * Playing VARIANT by URL suffix.
     */
    var profile: String? = null

    /**
     * URL of the chunklist playlist
     */
    var chunkListUrl: String? = null

    /**
     * Bandwidth in Kbit/sec
     */
    var bandwidth: Long? = null

    /**
     * value of Referer http header used during loading
     */
    var referer: String? = StatUtils.getReferer(context)

    /**
     * The status of the active subtitles
     */
    var playbackSubs: String? = null

    /**
     * UUID and device_id both carry deviceId. GUID is random and stays fixed for this instance.
     */
    init {
        paramMap["UUID"] = deviceId
        paramMap["GUID"] = UUID.randomUUID().toString()
        paramMap["dvtp"] = "3"
        paramMap["device_id"] = deviceId
        paramMap["player_version"] = "3.5.0.3"

        // "a" or "aTV" plus the SDK level, e.g. "a_33" on a phone at SDK 33.
        val softwareVersion = "${if (isMobile) "a" else "aTV"}_${Build.VERSION.SDK_INT}"
        paramMap["env.software_version"] = softwareVersion
    }

    /**
     * @return pair of url and body with values from its placeholders
     * in between `{{` and `}}` substitution if possible
     */
    fun getResolvedPairUrlAndBody(umaStat: Stat): Pair<String, String?> {
        // Refresh the map first so the templates see current field values.
        updateParamMap()

        // All spaces go, including literal ones in the template. A null template resolves to "".
        val urlTemplateNormalized: String = umaStat.urlTemplate?.replace(" ", "") ?: ""
        val bodyTemplateNormalized: String = umaStat.body?.replace(" ", "") ?: ""
        val method: String = umaStat.method.lowercase()
        // The method is lowercased, so "GET" also matches. GET sends no body and URL-encodes
        // values that look like URLs. Other methods encode nothing.
        return when (method == "get") {
            true -> {
                return getResolvedString(urlTemplateNormalized, isShielding = true) to null
            }
            false -> {
                getResolvedString(urlTemplateNormalized) to getResolvedString(bodyTemplateNormalized)
            }
        }
    }

    fun getResolvedString(templateStr: String, isShielding: Boolean = false): String {
        var result: String = templateStr

        paramMap.forEach { (key, value) ->
            val keyTag = "{{$key}}"
            val keyValue: String? = when {
                // A fresh random value per call, used for every occurrence of the tag in this
                // template.
                key == "random_number" -> (1..9).random().toString()
                key == "random_int" -> (0..Int.MAX_VALUE).random().toString()
                // Computed live rather than read from the map.
                key == "playback.state" -> playerState
                value != null && URL_REGEX.matches(value) && isShielding -> {
                    URLEncoder.encode(value, StandardCharsets.UTF_8.name())
                }
                else -> value
            }

            // A null value leaves the tag in place so the strip below can remove it.
            if (keyValue != null) {
                result = result.replace(keyTag, keyValue)
            }
        }
        // Placeholders still unresolved that VALUE_PLACEHOLDER_REGEX matches become empty text.
        return result.replace(VALUE_PLACEHOLDER_REGEX, "")
    }

    /**
     * Locked on paramMap. Nullable non-String fields go through toString(), so null becomes the
     * literal text "null" rather than being stripped.
     */
    fun updateParamMap() {
        synchronized(paramMap) {
            paramMap["playback.live"] = isLive.toString()
            paramMap["video_type"] = if (isLive == true) "1" else "2"
            // Only when isLive is false: 125000 / 1000 gives "125". When live or unknown, it is
            // "".
            val seconds = if (isLive == false) (playbackPositionS ?: 0L) / 1000 else ""
            paramMap["playback.position_s"] = seconds.toString()
            paramMap["viewer"] = viewerId.toString()
            paramMap["video_id"] = videoId
            paramMap["fts"] = fts.toString()
            // Deliberately the same value as fts.
            paramMap["playback.position"] = fts.toString()
            paramMap["vision_time_stamp"] = vts.toString()
            paramMap["document_url"] = ""
            paramMap["playlist_url"] = playListUrl
            paramMap["playback.autostart"] = isPlayWhenReady.toString()
            paramMap["playback.muted"] = isMutedWhenStart.toString()
            paramMap["playback.state"] = playerState
            paramMap["playback.chunklist_url"] = chunkListUrl
            paramMap["playback.bitrate_kbps"] = bitrate.toString()
            paramMap["playback.bandwidth_kbps"] = bandwidth.toString()
            // Null entries keep these keys in the map. Their values are generated in
            // getResolvedString.
            paramMap["random_number"] = null
            paramMap["random_int"] = null
            paramMap["profile"] = this.profile
            paramMap["document_referer"] = referer
            paramMap["playback.subs"] = playbackSubs
        }
    }

    fun updatePlaybackChained(isFinished: Boolean) {
        paramMap["playback.chained"] = (!isFinished).toString()
    }

    fun updatePlaybackId(playbackId: Long) {
        paramMap["playback_id"] = playbackId.toString()
    }

    companion object {
        /**
         * Matches a url string with a scheme
         */
        internal val URL_REGEX = "[\\w]+://[\\w]+.*".toRegex()

        /**
         * Matches unresolved placeholders in between `{{` and `}}`
         */
        internal val VALUE_PLACEHOLDER_REGEX = "\\{{2}[^{}]+\\}{2}".toRegex()

        /**
         * SOURCE retention: the annotation only marks the type and is gone after compilation.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.TYPE)
        annotation class PlayerStateForStatistic
    }

}
