package ru.welsavia.channelone.tv1player.player.model

/**
 * Kind of an ad break by where it plays: before, in the middle of or on pause of the live stream,
 * and the same three for catch-up (recorded) content. The names are the keys of the remote config.
 */
enum class AdType {
    PREROLL,
    MIDROLL,
    PAUSEROLL,
    CATCHUP_PREROLL,
    CATCHUP_MIDROLL,
    CATCHUP_PAUSEROLL,
}
