package ru.valvoro.models

/**
 * Kind of an ad url in a roll: commercial, programmatic or promo. The names are the values read
 * from the ad config JSON (see RollItemTypeKodable).
 */
enum class RollItemType {
    com,
    prog,
    promo,
}
