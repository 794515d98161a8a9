/*
 * Describes one broadcast restriction: a begin/end timestamp pair, allowed and forbidden country
 * and geo lists, and a broadcasting flag.
 */
package ru.welsavia.channelone.tv1player.player.model

import kotlin.jvm.JvmStatic

data class Restriction(
    val beginTs: Long = 0L,
    val endTs: Long = 0L,
    val allowedCountries: List<String>,
    val allowedGeo: List<String>,
    val forbiddenCountries: List<String>,
    val forbiddenGeo: List<String>,
    val broadcastingAllowed: Boolean = false
) {

    companion object {

        @JvmStatic
        fun createEmptyRestrictionList(): Restriction = Restriction(
            allowedGeo = ArrayList(),
            allowedCountries = ArrayList(),
            forbiddenGeo = ArrayList(),
            forbiddenCountries = ArrayList()
        )

    }
}
