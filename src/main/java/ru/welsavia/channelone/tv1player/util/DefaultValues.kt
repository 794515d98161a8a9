/*
 * Holds fallback constants for player and request timeouts, buffering, ad limits and refresh
 * periods, plus one shared cookie manager. Units appear in names where given (SEC, MS, DAYS) and
 * are otherwise left unstated.
 */
package ru.welsavia.channelone.tv1player.util

import java.net.CookieManager
import java.net.CookiePolicy

object DefaultValues {

    /**
     * Connect and read timeouts for the player are both 8 seconds in milliseconds.
     */
    const val PLAYER_CONNECT_TIMEOUT_MS = 8_000

    const val PLAYER_READ_TIMEOUT_MS = 8_000

    const val DEFAULT_LIVE_TIMELINE_LENGTH_SEC = 20

    const val DEFAULT_FEEDBACK_TOAST_LIFETIME_SEC = 3L

    const val DEFAULT_FEEDBACK_TIMEOUT_SEC = 180L

    const val PRELOAD_MIDROLL_INTERVAL_SEC = 3

    const val DEFAULT_VALVORO_MAX_BUFFER_TIME_SIZE = 5_000

    const val DEFAULT_VALVORO_MIN_BUFFER_TIME_SIZE = 4_000

    const val DEFAULT_VALVORO_BUFFER_FOR_PLAYBACK = 1_500

    const val DEFAULT_VALVORO_BUFFER_AFTER_REBUFFER = 3_000

    const val DEFAULT_STREAM_BUFFERING_MARK = -1

    const val DEFAULT_MIDROLL_TIMEOUT = 30000L

    const val PREROLLS_INTERVAL_SEC = 0

    const val CATCHUP_PREROLL_INTERVAL_SEC = 0

    const val AD_PREROLLS_TIMEOUT_SEC = 10

    const val CATCHUP_PREROLL_TIMEOUT_SEC = 3

    const val AD_LOADING_TIMEOUT_SEC = 5

    const val DEFAULT_LIMIT_ADS = 10

    const val DEFAULT_LIMIT_DAYS = 30

    const val DEFAULT_FREQUENCY_PERIOD_DAYS = 30

    const val DEFAULT_MIN_NUMBER_DAYS_TO_COMPARE = 15

    const val DEFAULT_DVR_FROM_PAUSE_TIMEOUT_SEC = 20

    const val DEFAULT_DVR_AD_INJECTIONS_REFRESH_SEC = 20

    /**
     * A default of 60000 with a minimum of 10000 makes the default six times the minimum.
     */
    const val DEFAULT_RESTRICTIONS_SCHEDULE_PERIOD = 60000L

    const val MIN_RESTRICTIONS_SCHEDULE_PERIOD = 10000L

    const val DEFAULT_AD_SCHEDULE_REFRESH_PERIOD = 20000

    const val DEFAULT_READ_TIMEOUT = 15_000

    const val DEFAULT_CONNECT_TIMEOUT = 10_000

    const val DEFAULT_FEATURE_CHECKER_REQUEST_PERIOD_SEC = 30

    const val HIDE_PANEL_TIME_IN_MILLIS = 3000L

    /**
     * With no declared type this is inferred as Nothing?, so it can only ever hold null.
     */
    val AD_TRACKING_FAILED_SENDING_FREQUENCY = null

    /**
     * Accepts cookies only from the server that set them; being a nullable var, callers can
     * replace or clear the shared instance.
     */
    var DEFAULT_COOKIE_MANAGER: CookieManager? = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }
}
