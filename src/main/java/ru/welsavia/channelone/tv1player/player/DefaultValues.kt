/*
 * Holds shared player defaults: a process-wide cookie manager, plus constant timeouts, intervals
 * and buffer sizes.
 */
package ru.welsavia.channelone.tv1player.player

import java.net.CookieManager
import java.net.CookiePolicy

object DefaultValues {
    /**
     * A nullable var, so it can be replaced or cleared at runtime; its policy accepts cookies only
     * from the server that set them.
     */
    var DEFAULT_COOKIE_MANAGER: CookieManager? = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }

    const val AD_PREROLLS_TIMEOUT_SEC = 10
    const val PREROLLS_INTERVAL_SEC = 0
    const val DEFAULT_MIDROLL_TIMEOUT = 30_000L
    const val DEFAULT_VALVORO_BUFFER_AFTER_REBUFFER = 3000
    const val DEFAULT_VALVORO_BUFFER_FOR_PLAYBACK = 1500
    const val DEFAULT_VALVORO_MIN_BUFFER_TIME_SIZE = 4000
    const val DEFAULT_VALVORO_MAX_BUFFER_TIME_SIZE = 5000
    const val DEFAULT_STREAM_BUFFERING_MARK = -1
    const val DEFAULT_RESTRICTIONS_SCHEDULE_PERIOD = 60000L
    const val MIN_RESTRICTIONS_SCHEDULE_PERIOD = 10000L
    const val DEFAULT_CONNECT_TIMEOUT = 10_000
    const val DEFAULT_READ_TIMEOUT = 15_000
    const val HIDE_PANEL_TIME_IN_MILLIS = 3_000L
    const val DEFAULT_AD_SCHEDULE_REFRESH_PERIOD = 20_000
}
