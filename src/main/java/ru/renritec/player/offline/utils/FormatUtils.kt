/*
 * Estimates a track's size in bytes from its bitrate and the content duration, with a fallback
 * rate for audio formats that declare no bitrate, and gives a format's shorter side in pixels.
 */
package ru.renritec.player.offline.utils

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import kotlin.math.min

@OptIn(UnstableApi::class)
internal fun Format.calculateSizeByBitrate(contentDurationMs: Long): Long {
    // Bits per second times milliseconds, then /1000 and /8, e.g. 128000 * 60000 / 1000 / 8 =
    // 960000 bytes.
    return this.bitrate * contentDurationMs / 1000 / 8
}

@OptIn(UnstableApi::class)
internal fun Format.calculateSizeByFixedBitrate(contentDurationMs: Long, hlsAudioBitrate: Int): Long {
    return getFixedBitrate(hlsAudioBitrate) * contentDurationMs / 1000 / 8
}

@OptIn(UnstableApi::class)
internal fun Format.getFixedBitrate(hlsAudioBitrate: Int): Int {
    return when {
        // Zero or Format.NO_VALUE (-1) counts as no declared bitrate.
        bitrate > 0 -> bitrate
        sampleMimeType?.startsWith("audio/") == true -> hlsAudioBitrate
        else -> 0
    }
}

/**
 * Short side regardless of orientation, e.g. 1920x1080 gives 1080.
 */
internal fun Format.smallestHeightPx(): Int {
    return min(width, height)
}
