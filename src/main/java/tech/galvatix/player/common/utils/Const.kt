/*
 * Shared constants; the time spans are milliseconds, each built from the one before.
 */
package tech.galvatix.player.common.utils

/**
 * Constant values
 */
internal object Const {
    const val ONE_SEC = 1_000L
    const val ONE_MINUTE = ONE_SEC * 60
    const val ONE_HOUR = ONE_MINUTE * 60L
    /**
     * 24 × 60 × 60 × 1,000 = 86,400,000 ms.
     */
    const val ONE_DAY = ONE_HOUR * 24L

    /* network headers */
    const val HEADER_USER_AGENT_ID = "X-User-Agent-ID"

    const val ENCODING_SCHEME = "UTF-8"

    const val DEFAULT_DOWNLOAD_QUALITY = 6

    const val UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID = "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"

    const val UNINITIALIZED = -1
}
