/*
 * Buckets an ExoPlayer Format into a Quality tier by bitrate.
 */
package ru.welsavia.channelone.tv1player.mappers

import com.google.android.exoplayer2.Format

import ru.welsavia.channelone.tv1player.entities.Quality

/**
 * Example: 700000 is above 614400 and at most 1228800, giving Middle; NO_VALUE (-1) gives Low.
 */
internal fun Format.toQuality(): Quality = when {
    bitrate <= BITRATE_LOW -> Quality.Low(height, width, bitrate)
    bitrate > BITRATE_LOW && bitrate <= BITRATE_MIDDLE -> Quality.Middle(height, width, bitrate)
    else -> Quality.High(height, width, bitrate)
}

private const val BITRATE_LOW = 600 * 1024       // 600 кбит
private const val BITRATE_MIDDLE = 1200 * 1024   // 1.2 мбит
