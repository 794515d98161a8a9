/*
 * Holds settings that arrive in a config message under integer keys and exposes them as volatile
 * properties that any thread can read. update reads four keys from params.configs and passes the
 * read timeout on to OkHttpProvider.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.OkHttpProvider
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams

internal class RemoteConfig(private val okHttpProvider: OkHttpProvider) {

    companion object {
        private const val CONFIG_1_1_CAN_REQUEST_SEGMENTS_KEY = 98
        private const val CONFIG_1_1_READ_TIMEOUT_KEY = 100
        private const val CONFIG_1_1_PROGRESSIVE_READ_KEY = 102
        private const val CONFIG_1_1_P2P_BYPASS_SEGMENT_THRESHOLD_KEY = 108

        /**
         * Builds a new set on each access, listing exactly the four keys that update reads.
         */
        val supportConfigs: Set<Int>
            get() = setOf(
                CONFIG_1_1_CAN_REQUEST_SEGMENTS_KEY,
                CONFIG_1_1_READ_TIMEOUT_KEY,
                CONFIG_1_1_PROGRESSIVE_READ_KEY,
                CONFIG_1_1_P2P_BYPASS_SEGMENT_THRESHOLD_KEY
            )
    }

    /**
     * The initial values hold until the first update.
     */
    @Volatile
    var canRequestSegments = true
        private set

    @Volatile
    var readTimeout = 0L
        private set

    @Volatile
    var useProgressiveRead = false
        private set

    @Volatile
    var bypassThreshold = 2
        private set

    /**
     * Fields are written one by one, so a reader can see some new and some old values while an
     * update runs.
     */
    fun update(params: ConfigMessageParams) {
        params.configs.run {
            // A value of 0 keeps requests allowed, and 1 or more, such as 5, turns them off.
            canRequestSegments = get(CONFIG_1_1_CAN_REQUEST_SEGMENTS_KEY, 0) < 1
            readTimeout = get(CONFIG_1_1_READ_TIMEOUT_KEY, 0).toLong()
            // The timeout reaches the HTTP client before the remaining fields are set.
            okHttpProvider.setReadTimeout(readTimeout)
            // Only exactly 1 turns progressive read on; 2, for example, leaves it off.
            useProgressiveRead = get(CONFIG_1_1_PROGRESSIVE_READ_KEY, 0) == 1
            // The fallback of 2 matches the initial value of bypassThreshold.
            bypassThreshold = get(CONFIG_1_1_P2P_BYPASS_SEGMENT_THRESHOLD_KEY, 2)
        }
    }
}
