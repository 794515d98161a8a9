package one.premier.feature.in_app_review.impl.entity

import one.premier.feature.in_app_review.api.entity.TriggerType

/**
 * Per-trigger counter of the review flow. The thresholds are the ones the analytics names of
 * TriggerTypeMapper give (15 sessions, 10 episodes, 10 resumes, 5 favorites, 3 downloads, one
 * good rating). PLAYER_BACK_PRESSED has no counter of its own.
 */
internal enum class TriggerCounter(
    private val trigger: TriggerType,
    private val threshold: Int,
) {
    START_APP(TriggerType.START_APP, 15),
    WATCHED_FILMS_OR_SERIES(TriggerType.WATCHED_FILMS_OR_SERIES, 10),
    RESUME_PLAY(TriggerType.RESUME_PLAY, 10),
    FAVORITE(TriggerType.FAVORITE, 5),
    DOWNLOAD(TriggerType.DOWNLOAD, 3),
    RATING_GOOD(TriggerType.RATING_GOOD, 1);

    /** Storage key of the running total. */
    val key: String
        get() = name

    /** Null until read from storage or counted in this process. */
    var count: Int? = null

    fun canBeShowed(): Boolean = (count ?: 0) >= threshold

    companion object {
        fun from(trigger: TriggerType): TriggerCounter? = entries.firstOrNull { it.trigger == trigger }
    }
}
