package ru.welsavia.channelone.tv1player.player.model

/**
 * Format of a stream: DASH (MPD), DASH with DRM protection (MPDP), HLS, or one not recognised.
 */
enum class VideoType {
    MPDP,
    MPD,
    HLS,
    UNKNOWN,
}
