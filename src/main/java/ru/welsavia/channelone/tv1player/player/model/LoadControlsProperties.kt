/*
 * Holds four buffer durations in milliseconds, where -1 marks a value as unset.
 */
package ru.welsavia.channelone.tv1player.player.model

import kotlin.jvm.JvmStatic

data class LoadControlsProperties(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int
) {
    /**
     * True only if all four values are -1, so a partly set instance is neither empty nor
     * necessarily valid.
     */
    fun hasNoProperties(): Boolean =
        minBufferMs == -1 && maxBufferMs == -1 && bufferForPlaybackMs == -1 && bufferForPlaybackAfterRebufferMs == -1

    /**
     * Requires each value to meet its floor (4000, 5000, 1500 and 3000 ms) and max not below min;
     * e.g. 4000/5000/1500/3000 passes, but min 6000 with max 5000 fails.
     */
    fun isValid(): Boolean =
        minBufferMs != -1 && minBufferMs >= 4000 &&
            maxBufferMs != -1 && maxBufferMs >= 5000 &&
            bufferForPlaybackMs != -1 && bufferForPlaybackMs >= 1500 &&
            bufferForPlaybackAfterRebufferMs != -1 && bufferForPlaybackAfterRebufferMs >= 3000 &&
            maxBufferMs >= minBufferMs

    companion object {
        /**
         * Lets Java call createNoPropertiesLoadControl() directly on the class, without going
         * through Companion.
         */
        @JvmStatic
        fun createNoPropertiesLoadControl(): LoadControlsProperties =
            LoadControlsProperties(
                minBufferMs = -1,
                maxBufferMs = -1,
                bufferForPlaybackMs = -1,
                bufferForPlaybackAfterRebufferMs = -1
            )
    }
}
