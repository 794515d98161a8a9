/*
 * Holds an error report for JSON serialization with Gson, where each SerializedName gives the JSON
 * key: playback fields, player version and event time at the top level, plus a list of single
 * error entries.
 */
package tech.galvatix.player.components.errorlogger

import com.google.gson.annotations.SerializedName

class ErrorLog(
    @SerializedName("playback_id")
    val playbackId: Long?,
    @SerializedName("content_id")
    val contentId: String?,
    @SerializedName("playback_live")
    val playbackLive: Boolean?,
    @SerializedName("player_version")
    val playerVersion: String,
    @SerializedName("event_ts")
    val eventTs: Long,
    @SerializedName("errors")
    val errors: List<ErrorItemLog>
) {
    /**
     * Only sentryEventId is a public var; the other fields are private and get written into the
     * JSON by Gson.
     */
    class ErrorItemLog(
        @SerializedName("sentry_event_id")
        var sentryEventId: String?,
        @SerializedName("no")
        private val no: Int,
        @SerializedName("ts")
        private val ts: Long,
        @SerializedName("type")
        private val type: String?,
        @SerializedName("component")
        private val component: String?,
        @SerializedName("message")
        private val message: String?,
        @SerializedName("code")
        private val code: Int?
    )
}
