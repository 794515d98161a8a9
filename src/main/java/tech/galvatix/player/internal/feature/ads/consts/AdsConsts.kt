/*
 * Holds two constant maps from integer keys to integers; each map's values total 100.
 */
package tech.galvatix.player.internal.feature.ads.consts

internal object AdsConsts {
    val mapPUID62: Map<Any, Int> = mapOf(
        5 to 30,
        6 to 70
    )

    val mapPUID63: Map<Any, Int> = mapOf(
        12 to 30,
        13 to 40,
        14 to 25,
        15 to 5
    )
}
