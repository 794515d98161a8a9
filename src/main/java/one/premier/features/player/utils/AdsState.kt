package one.premier.features.player.utils

/**
 * Ad playback as the player sees it, in this order: nothing played yet, the countdown before an ad
 * shown, an ad playing, the ad ended, ads stopped. Handlers match on this order.
 */
enum class AdsState {
    NO_PLAYING_YET,
    COUNTER_SHOWN,
    PLAYING,
    ENDED,
    STOPPED,
}
