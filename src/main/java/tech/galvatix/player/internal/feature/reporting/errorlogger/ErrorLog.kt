/*
 * Holds a Gson-serialised error report: each field is written under the JSON key in its
 * `SerializedName` annotation (imported as `b`), and one report wraps the playback context, player
 * version, send time and a list of per-error items.
 */
package tech.galvatix.player.internal.feature.reporting.errorlogger

import com.google.gson.annotations.SerializedName as b

/**
 * `playbackId`, `contentId` and `playbackLive` are null when no playback parameters are known yet.
 */
internal class ErrorLog(
    @field:b("playback_id") val playbackId: Long?,
    @field:b("content_id") val contentId: String?,
    @field:b("playback_live") val playbackLive: Boolean?,
    @field:b("player_version") val playerVersion: String,
    @field:b("event_ts") val eventTs: Long,
    @field:b("errors") val errors: List<ErrorItemLog>
) {
    /**
     * Only `sentryEventId` is mutable, so it can be set after the item is built, once Sentry
     * returns an event id; the private fields are still written, because Gson reads fields
     * directly.
     */
    internal class ErrorItemLog(
        @field:b("sentry_event_id") var sentryEventId: String?,
        @field:b("no") private val no: Int,
        @field:b("ts") private val ts: Long,
        @field:b("type") private val type: String?,
        @field:b("component") private val component: String?,
        @field:b("message") private val message: String?,
        @field:b("code") private val code: Int?
    )
}
