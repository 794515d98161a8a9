/*
 * Holds one orbit's settings: the endpoints for restrictions, ad injections, EPG, streams and
 * heartbeat, plus its timezones, region codes, geo ids and the ad positions where skipping is
 * turned off.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.AdType

data class Orbit(
    val restrictionsApiUrl: String,
    val timezones: List<String>,
    val regionIsoCode: List<String>,
    val geoNameIds: List<Int>,
    val adInjectionsUrl: String,
    val epgApiUrl: String,
    val streamsApiUrl: String,
    val streamsApiV2Url: String?,
    val streamsApiDvrUrl: String?,
    val title: String,
    val tnsHeartbeatUrl: String,
    val epgId: Int,
    val adSkipButtonDisabledPositions: List<AdType>?,
    val dvrAdInjectionsUrl: String?
) {
    companion object {
        /**
         * Marker value for `epgId` when no real id is known.
         */
        const val UNKNOWN_EPG_ID = -1
    }
}
