package gpm.tnt_premier.data.storage

/**
 * Compile-time constant, so Kotlin inlines its value wherever it is used.
 */
const val PREFIX = "storage."

/**
 * Storage tables; each one's name is PREFIX followed by its lower-case entry name.
 */
enum class Table {
    CARDGROUPS,
    CHANNELS,
    CHANNEL_SCHEDULES,
    CONFIG,
    FEEDS,
    FILMS,
    FILM_MEDIA,
    FILM_RECOMMENDATIONS,
    FILM_SEASONS,
    FILM_VIDEOS,
    LOGS,
    NOTIFICATIONS,
    OC_ERROR_CONFIG,
    PROMO,
    REGISTRY,
    TAGS,
    VIDEO_CUE_POINTS,
    VIDEO_DETAILS,
    VIDEO_TO_FILM;

    val tableName: String
        get() = PREFIX + name.lowercase()
}
