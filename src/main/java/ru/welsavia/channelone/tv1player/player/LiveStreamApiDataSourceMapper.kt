/*
 * Builds a LiveStreamApiDataSource either from the player configuration alone or from an Orbit,
 * which supplies the stream, EPG and ad URLs. Both paths take the HLS session URLs from the
 * configuration and turn a null single HLS URL into an empty string.
 */
package ru.welsavia.channelone.tv1player.player

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.Orbit

internal object LiveStreamApiDataSourceMapper {
    @JvmStatic
    fun mapFromPlayerConfig(
        playerConfiguration: PlayerConfiguration
    ): LiveStreamApiDataSource {
        return LiveStreamApiDataSource(
            streamsApiUrl = playerConfiguration.apiV2Url ?: playerConfiguration.apiUrl ?: "",
            streamsApiDvrUrl = playerConfiguration.streamsApiDvrUrl ?: "",
            apiUrls = playerConfiguration.apiUrls,
            apiHlsUrl = playerConfiguration.hlsSessionUrl ?: "",
            apiHlsUrls = playerConfiguration.hlsSessionUrls,
            epgUrl = playerConfiguration.epgUrl,
            adInjectionsScheduleUrl = playerConfiguration.adInjectionScheduleUrl,
            adRestrictionsApiUrl = playerConfiguration.restrictionsApiUrl,
            adSkipButtonDisabledPositions = playerConfiguration.adSkipButtonDisabledPositions,
            dvrAdInjectionsUrl = playerConfiguration.dvrAdInjectionsUrl
        )
    }

    @JvmStatic
    fun mapFromOrbit(
        playerConfiguration: PlayerConfiguration,
        orbit: Orbit
    ): LiveStreamApiDataSource {
        // Only the HLS fields come from the configuration, and apiUrls is always empty on this
        // path.
        return LiveStreamApiDataSource(
            streamsApiUrl = when {
                // The !! holds because this branch runs only when streamsApiV2Url is neither null
                // nor empty.
                orbit.streamsApiV2Url.isNullOrEmpty().not() -> orbit.streamsApiV2Url!!
                // Empty strings are skipped here, while mapFromPlayerConfig would keep an empty
                // apiV2Url over apiUrl.
                orbit.streamsApiUrl.isNotEmpty() -> orbit.streamsApiUrl
                else -> ""
            },
            streamsApiDvrUrl = orbit.streamsApiDvrUrl,
            apiUrls = emptyList(),
            apiHlsUrl = playerConfiguration.hlsSessionUrl ?: "",
            apiHlsUrls = playerConfiguration.hlsSessionUrls,
            epgUrl = orbit.epgApiUrl,
            adInjectionsScheduleUrl = orbit.adInjectionsUrl,
            adRestrictionsApiUrl = orbit.restrictionsApiUrl,
            adSkipButtonDisabledPositions = orbit.adSkipButtonDisabledPositions,
            dvrAdInjectionsUrl = orbit.dvrAdInjectionsUrl
        )
    }
}
