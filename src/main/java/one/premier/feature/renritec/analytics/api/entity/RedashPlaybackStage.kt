package one.premier.feature.renritec.analytics.api.entity

/**
 * Gap class: whether an error came before playback started or during it; value is what analytics
 * receives.
 */
enum class RedashPlaybackStage(val value: String) {
    BEFORE("before"),
    IN_PROGRESS("in_progress"),
}
