/*
 * Base for prems player events. The constructor copies its optional playback values into named
 * parameters, fixes content_type "prems" and player_name, maps the carrier to a short form and
 * adds six parameter names to needRemoveParams. A companion holds playerViewId, which every player
 * and menu event reads when it is built. The event type given to AbstractEvent is an empty string,
 * and each subclass supplies the name and action.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import java.util.UUID

/**
 * Базовый класс для эвентов плеера
 */
abstract class AbstractPremsPlayerEvent(
    channelId: String?,
    contentId: String,
    name: String,
    action: String?,
    volume: String? = null,
    videoCurrentPosition: String? = null,
    contentDuration: String? = null,
    timeLoad: String? = null,
    contentPlayListId: String? = null,
    contentNextItemId: String? = null,
    contentInListPosition: String? = null,
    playerCarrier: String? = null,
    playerVersion: String? = null,
    eventLabel: String? = null,
    isFinal: Boolean? = null
) : AbstractEvent(
    name,
    ""
) {
    companion object {
        /**
         * Starts empty and is replaced only by generatePlayerViewId, so every event built between
         * two calls carries the same id.
         */
        var playerViewId = ""

        fun generatePlayerViewId() {
            playerViewId = UUID.randomUUID().toString()
        }

        /**
         * Приведение имени сотового оператора к имеющим место быть значениям
         */
        private fun mapPlayerCarrier(carrier: String?): String {
            // Lowercases first so matching ignores case, and null becomes "". Checks run in order
            // and the first hit wins, e.g. "Beeline" gives "beeline", "MTS Tinkoff" gives "mts",
            // and an unmatched "Tele2" passes through as "tele2".
            val carrierLowerCase = carrier?.lowercase().orEmpty()
            return when {
                carrierLowerCase.contains("mts") -> "mts"
                carrierLowerCase.contains("bee") -> "beeline"
                carrierLowerCase.contains("yota") -> "yota"
                carrierLowerCase.contains("tinkof") -> "tinkoff"
                else -> carrierLowerCase
            }
        }
    }

    init {
        putIsNotEmpty("event_name", name)
        putIsNotEmpty("event_action", action)
        putIsNotEmpty("player_version", playerVersion)
        putIsNotEmpty("player_carrier", playerCarrier)
        putIsNotEmpty("content_id", contentId)
        putIsNotEmpty("content_type", "prems")
        putIsNotEmpty("video_current_position", videoCurrentPosition)
        putIsNotEmpty("content_duration", contentDuration)
        putIsNotEmpty("time_load", timeLoad)
        putIsNotEmpty("player_view_id", playerViewId)
        putIsNotEmpty("content_playlist_id", contentPlayListId)
        putIsNotEmpty("content_next_item_id", contentNextItemId)
        putIsNotEmpty("content_in_list_position", contentInListPosition)
        putIsNotEmpty("player_volume", volume)
        putIsNotEmpty("player_carrier", mapPlayerCarrier(playerCarrier))
        putIsNotEmpty("player_name", "uma_premier_android")
        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("event_label", eventLabel)
        // Set only when isFinal is non-null: true gives "1" and false gives "0". A null leaves no
        // final key.
        isFinal?.let { put("final", if (it) "1" else "0") }
        needRemoveParams.apply {
            add("user_subscription")
            add("device_id")
            add("screen_name")
            add("event_prev_screen_name")
            add("user_age_category")
            add("user_subscription_id")
        }
    }
}
