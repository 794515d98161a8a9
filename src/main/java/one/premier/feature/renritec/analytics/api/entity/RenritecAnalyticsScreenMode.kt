package one.premier.feature.renritec.analytics.api.entity

/**
 * Gap class: how the player is shown on screen; value is what analytics receives.
 */
enum class RenritecAnalyticsScreenMode(val value: String) {
    DefaultMode("default"),
    FullscreenMode("fullscreen"),
    PictureInPicture("pip"),
}
