/*
 * Groups timezones, region ISO codes, geo name ids and an EPG id into one immutable value.
 */
package ru.welsavia.channelone.tv1player.player.model

data class OrbitInfo(
    val timezones: List<String>,
    val regionIsoCode: List<String>,
    val geoNameIds: List<Int>,
    val epgId: Int
) {

    companion object {
        /**
         * A null timeZone gives an empty timezones list, and epgId is set to -1.
         */
        fun createOrbitInfoFromTimeZone(timeZone: String?): OrbitInfo = OrbitInfo(
            timezones = if (timeZone != null) listOf(timeZone) else emptyList(),
            regionIsoCode = emptyList(),
            geoNameIds = emptyList(),
            epgId = -1
        )
    }
}
