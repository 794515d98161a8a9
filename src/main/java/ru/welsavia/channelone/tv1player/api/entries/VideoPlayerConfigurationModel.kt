/*
 * Keeps the two timeouts exactly as read from JSON and exposes each one through a getter. The
 * getter falls back to 8000 ms when the raw value is null or not above 1000 ms.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class VideoPlayerConfigurationModel(
    @SerializedName(value = "player_connect_timeout_ms")
    private val _playerConnectTimeoutMs: Int?,

    @SerializedName(value = "player_read_timeout_ms")
    private val _playerReadTimeoutMs: Int?
) {

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 8000
    }

    // Values of 1000 ms or less are treated as unset
    val playerConnectTimeoutMs: Int
        get() = if (_playerConnectTimeoutMs != null && _playerConnectTimeoutMs > 1000)
            /**
             * Example: 1500 is returned unchanged, while 1000, 0 or null all give
             * DEFAULT_TIMEOUT_MS.
             */
            _playerConnectTimeoutMs
        else DEFAULT_TIMEOUT_MS

    /**
     * Uses the same threshold and fallback as the connect timeout.
     */
    val playerReadTimeoutMs: Int
        get() = if (_playerReadTimeoutMs != null && _playerReadTimeoutMs > 1000)
            _playerReadTimeoutMs
        else DEFAULT_TIMEOUT_MS
}
