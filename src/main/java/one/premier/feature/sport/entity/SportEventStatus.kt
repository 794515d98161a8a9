package one.premier.feature.sport.entity

/**
 * Stage of a sport event: announced, live now, or finished and in the archive.
 */
enum class SportEventStatus {
    Announce,
    Live,
    Archive,
}
