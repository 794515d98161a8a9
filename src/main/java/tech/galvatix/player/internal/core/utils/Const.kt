/*
 * Shared constants: millisecond durations from one second to one day, a notification channel ID, a
 * header name, an encoding name and defaults.
 */
package tech.galvatix.player.internal.core.utils

internal object Const {

    const val UNINITIALIZED = -1
    const val ONE_HOUR = 1000L * 60 * 60L
    const val ONE_MINUTE = 1000L * 60L
    const val ONE_SEC = 1000L
    const val ONE_DAY = ONE_HOUR * 24L
    const val UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID = "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"

    const val HEADER_USER_AGENT_ID = "X-User-Agent-ID"
    const val ENCODING_SCHEME = "UTF-8"

    const val DEFAULT_DOWNLOAD_QUALITY = 6
}
