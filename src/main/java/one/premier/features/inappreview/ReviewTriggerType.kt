/*
 * Names the in-app review triggers, each pairing a storage key string with a maximum count.
 */
package one.premier.features.inappreview

internal enum class ReviewTriggerType(
    val key: String,
    val maxCount: Int
) {
    FAVORITE("favorite_trigger_count", 5),
    DOWNLOAD("download_trigger_count", 5),
    WATCHED_FILMS_OR_SERIES("watched_films_or_series_trigger_count", 10),
    RESUME_PLAY("resume_play_trigger_count", 10),
}
