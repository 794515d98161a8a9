/*
 * Converts the nullable API model of an orbit into the Orbit model. A missing string becomes an
 * empty string, and a missing list becomes an empty mutable list. Null elements are dropped from
 * lists that are present, and a missing epgId becomes -1.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.entries.OrbitApiModel
import ru.welsavia.channelone.tv1player.api.model.Orbit

object OrbitMapper {
    /**
     * Lets Java callers invoke OrbitMapper.map as a static method.
     */
    @JvmStatic
    fun map(orbitApiModel: OrbitApiModel): Orbit {
        // streamsApiDvrUrl, adSkipButtonDisabledPositions and dvrAdInjectionsUrl get no fallback,
        // so a null from the API is passed on unchanged.
        return Orbit(
            restrictionsApiUrl = orbitApiModel.restrictionsApiUrl ?: "",
            timezones = orbitApiModel.timezones?.filterNotNull() ?: mutableListOf(),
            regionIsoCode = orbitApiModel.regionIsoCode?.filterNotNull() ?: mutableListOf(),
            geoNameIds = orbitApiModel.geoNameIds?.filterNotNull() ?: mutableListOf(),
            adInjectionsUrl = orbitApiModel.adInjectionsUrl ?: "",
            epgApiUrl = orbitApiModel.epgApiUrl ?: "",
            streamsApiUrl = orbitApiModel.streamsApiUrl ?: "",
            streamsApiV2Url = orbitApiModel.streamsApiV2Url ?: "",
            streamsApiDvrUrl = orbitApiModel.streamsApiDvrUrl,
            title = orbitApiModel.title ?: "",
            tnsHeartbeatUrl = orbitApiModel.tnsHeartbeatUrl ?: "",
            epgId = orbitApiModel.epgId ?: -1,
            adSkipButtonDisabledPositions = orbitApiModel.adSkipButtonDisabledPositions,
            dvrAdInjectionsUrl = orbitApiModel.dvrAdInjectionsUrl
        )
    }
}
