package one.premier.feature.in_app_review.api.entity

/**
 * Events after which the app may ask the user for a review.
 */
enum class TriggerType {
    START_APP,
    WATCHED_FILMS_OR_SERIES,
    RESUME_PLAY,
    PLAYER_BACK_PRESSED,
    FAVORITE,
    DOWNLOAD,
    RATING_GOOD,
}
