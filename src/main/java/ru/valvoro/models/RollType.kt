package ru.valvoro.models

/**
 * Kind of an ad roll, by where it plays in the content. The names are the values read from the ad
 * config JSON (see RollTypeKodable).
 */
enum class RollType {
    preroll,
    midroll,
    contentroll,
    pauseroll,
    prepauseroll,
    postroll,
}
