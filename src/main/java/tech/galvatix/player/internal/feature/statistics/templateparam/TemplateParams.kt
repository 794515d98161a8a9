/*
 * Collects device, app and playback values into a string map and substitutes them into statistic
 * URL and body templates written with {{key}} placeholders. Device fields are filled once in init.
 * Playback fields are public vars that callers set and that updateParamMap copies into the map,
 * which getResolvedPairUrlAndBody does before each resolution. Random keys get new values on every
 * substitution, and any placeholder still unmatched afterwards is removed.
 */
package tech.galvatix.player.internal.feature.statistics.templateparam

import android.content.Context
import android.os.Build

import androidx.collection.ArrayMap

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID

import tech.galvatix.player.UmaUserAgent
import tech.galvatix.player.internal.feature.statistics.domain.model.Stat
import tech.galvatix.player.internal.feature.statistics.utils.StatUtils
import tech.galvatix.player.internal.feature.useragent.exoplayer.ExoPlayerVersion
import tech.galvatix.player.internal.feature.useragent.okhttp.OkHttpVersion
import tech.galvatix.player.pub.view.UmaPlayerState

internal class TemplateParams(
    context: Context,
    deviceId: String,
    isMobile: Boolean
) {
    /**
     * Keys are stored without braces, and a null value leaves its placeholder for the final
     * cleanup to erase.
     */
    private val paramMap = ArrayMap<String, String?>()

    var playbackState: UmaPlayerState = UmaPlayerState()

    var isLive: Boolean? = null
    var playbackPositionS: Long? = null
    var viewerId: Int? = null
    var videoId: String? = null
    var fts: Long? = null
    var vts: Long? = null
    var playListUrl: String? = null

    var referer: String? = StatUtils.getReferer(context)

    var isPlayWhenReady: Boolean? = null
    var isMutedWhenStart: Boolean? = null

    var watched: Int? = null

    var chunkListUrl: String? = null
    var bitrate: Int? = null
    var bandwidth: Long? = null
    var profile: String? = null
    var playbackSubs: String? = null
    var appn: String? = null
    var appv: String? = null

    var dvid: Int? = null
    var dvt: String? = null

    /**
     * Flags are checked in this order, so a state with both 64 and 256 set reports playing, and a
     * state matching none of them reports paused.
     */
    private fun getPlaybackStateName(): String = when {
        playbackState.get(64) -> "playing"
        playbackState.get(256) ||
            playbackState.get(1024) -> "rebuffering"
        playbackState.get(4096) -> "finished"
        else -> "paused"
    }

    init {
        paramMap["UUID"] = deviceId
        paramMap["hash_uuid"] = deviceId.hashCode().toString()
        paramMap["user_agent"] = UmaUserAgent.userAgent

        val os = "Android " + try {
            String(Build.VERSION.RELEASE.toCharArray()).replace("(\\d+[.]\\d+)(.*)".toRegex(), "$1")
                .toDouble().toString()
        } catch (e: Exception) {
            "API ${Build.VERSION.SDK_INT}"
        }
        paramMap["os"] = os
        // URLEncoder turns the space into a plus, so Android 13.0 becomes Android+13.0.
        paramMap["hash_os"] = paramMap["os"]?.let {
            try {
                URLEncoder.encode(it, StandardCharsets.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                null
            }
        }

        paramMap["GUID"] = UUID.randomUUID().toString()
        paramMap["dvtp"] = "3"
        paramMap["playback_id"] = "0"
        paramMap["device_id"] = deviceId

        paramMap["player_version"] = "4.25.34"
        paramMap["env.software_version"] = "${if (isMobile) "a" else "aTV"}_${Build.VERSION.SDK_INT}"
        paramMap["manufacturer"] = UmaUserAgent.manufacturer
        paramMap["model"] = UmaUserAgent.model

        paramMap["exoplayer_version"] = ExoPlayerVersion().stringValueOrUnknown()
        paramMap["okhttp_version"] = OkHttpVersion().stringValueOrUnknown()
    }

    /**
     * Refreshes the map first, then strips spaces from both templates. The case-insensitive GET
     * check resolves only the URL, with URL-shaped values encoded, and returns a null body. Any
     * other method resolves both URL and body without encoding.
     */
    fun getResolvedPairUrlAndBody(umaStat: Stat): Pair<String?, String?> {
        updateParamMap()

        val urlTemplate = umaStat.urlTemplate?.replace(" ", "") ?: ""
        val body = umaStat.body?.replace(" ", "") ?: ""

        return if (umaStat.method.lowercase() == "get") {
            getResolvedString(
                templateStr = urlTemplate,
                isShielding = true
            ) to null
        } else {
            getResolvedString(templateStr = urlTemplate) to getResolvedString(templateStr = body)
        }
    }

    fun getResolvedString(templateStr: String, isShielding: Boolean = false): String {
        var result = templateStr

        for (entry in paramMap) {
            val key = entry.key
            // placeholder form of the key, e.g. {{key}}
            val template = "{{$key}}"

            val value = when {
                // These keys ignore their map entry and are present only after updateParamMap has
                // run once. A key that appears twice in one template gets the same value, because
                // replace covers every occurrence.
                key == "random_number" -> (1..9).random().toString()
                key == "random_int" -> (0..Int.MAX_VALUE).random().toString()
                key == "playback.state" -> getPlaybackStateName()
                URL_REGEX.containsMatchIn(entry.value ?: "") && isShielding -> {
                    try {
                        URLEncoder.encode(
                            entry.value,
                            StandardCharsets.UTF_8.name()
                        )
                    } catch (e: UnsupportedEncodingException) {
                        null
                    }
                }
                else -> entry.value
            }

            if (value != null) {
                result = result.replace(template, value)
            }
        }

        // For example, {{unknown}} or a key whose value is null disappears, leaving an empty value
        // in the output.
        result = result.replace(VALUE_PLACEHOLDER_REGEX, "")

        return result
    }

    fun updatePlaybackChained(isFinished: Boolean) {
        // Stored negated, so a finished playback sets playback.chained to false.
        paramMap["playback.chained"] = (!isFinished).toString()
    }

    fun updatePlaybackId(playbackId: Long) {
        paramMap["playback_id"] = playbackId.toString()
    }

    /**
     * Null non-String fields become the text null through toString, while String fields stay null
     * and their placeholders are stripped. playback.position_s converts milliseconds to seconds
     * only when isLive is false, so 95000 gives 95, and it is empty otherwise. video_type is 1
     * only when isLive is true.
     */
    fun updateParamMap() {
        synchronized(paramMap) {
            paramMap["playback.live"] = isLive.toString()
            paramMap["video_type"] = if (isLive == true) "1" else "2"
            paramMap["playback.position_s"] =
                if (isLive == false) ((playbackPositionS ?: 0) / 1000).toString() else ""
            paramMap["viewer"] = viewerId.toString()
            paramMap["video_id"] = videoId
            paramMap["fts"] = fts.toString()
            paramMap["playback.position"] = fts.toString()
            paramMap["vision_time_stamp"] = vts.toString()
            paramMap["watched"] = watched.toString()

            paramMap["document_url"] = ""
            paramMap["playlist_url"] = playListUrl
            paramMap["playback.autostart"] = isPlayWhenReady.toString()
            paramMap["playback.muted"] = isMutedWhenStart.toString()

            paramMap["playback.state"] = getPlaybackStateName()
            paramMap["playback.chunklist_url"] = chunkListUrl
            paramMap["playback.bitrate_kbps"] = bitrate.toString()
            paramMap["playback.bandwidth_kbps"] = bandwidth.toString()
            paramMap["random_number"] = null
            paramMap["random_int"] = null

            paramMap["profile"] = profile

            paramMap["document_referer"] = referer
            paramMap["playback.subs"] = playbackSubs

            paramMap["appn"] = appn
            paramMap["appv"] = appv
            paramMap["dvid"] = dvid.toString()
            paramMap["dvt"] = dvt
        }
    }

    companion object {
        internal val URL_REGEX = "[\\w]+://[\\w]+.*".toRegex()
        internal val VALUE_PLACEHOLDER_REGEX = "\\{{2}[^{}]+\\}{2}".toRegex()

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.TYPE)
        internal annotation class PlayerStateForStatistic
    }
}
