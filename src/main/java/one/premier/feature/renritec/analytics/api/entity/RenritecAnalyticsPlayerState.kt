package one.premier.feature.renritec.analytics.api.entity

/**
 * Gap class: the player's state as analytics receives it; value is what is sent.
 *
 * The declaration order follows the playback flow and is relied on: states are compared by order
 * (e.g. manifest updates are ignored until Initialized).
 */
enum class RenritecAnalyticsPlayerState(val value: String) {
    Start("start"),
    BalancerRequest("balancer_request"),
    Initialized("initialized"),
    AdRequest("ad_request"),
    AdPlaying("ad_playing"),
    VideoPlaying("video_playing"),
    VideoPaused("video_paused"),
    Buffering("buffering"),
    VideoPlayingEnd("video_playing_end"),
    Fatal("fatal"),
}
