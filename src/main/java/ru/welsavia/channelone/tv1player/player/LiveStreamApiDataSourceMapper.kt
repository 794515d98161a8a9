package ru.welsavia.channelone.tv1player.player

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.Orbit

internal object LiveStreamApiDataSourceMapper {
    /**
     * JvmStatic lets Java callers use these as static methods without INSTANCE.
     */
    @JvmStatic
    fun mapFromPlayerConfig(
        playerConfiguration: PlayerConfiguration
    ): LiveStreamApiDataSource {
        return LiveStreamApiDataSource(
            streamsApiUrlV2 = playerConfiguration.apiV2Url ?: playerConfiguration.apiUrl ?: "",
            streamsApiDvrUrl = playerConfiguration.streamsApiDvrUrl ?: "",
            streamsApiUrls = playerConfiguration.apiUrls,
            hlsSessionUrl = playerConfiguration.hlsSessionUrl ?: "",
            hlsSessionUrls = playerConfiguration.hlsSessionUrls,
            epgApiUrl = playerConfiguration.epgUrl,
            adInjectionsUrl = playerConfiguration.adInjectionScheduleUrl,
            restrictionsApiUrl = playerConfiguration.restrictionsApiUrl,
            adSkipButtonDisabledPositions = playerConfiguration.adSkipButtonDisabledPositions,
            dvrAdInjectionsUrl = playerConfiguration.dvrAdInjectionsUrl
        )
    }

    @JvmStatic
    fun mapFromOrbit(
        playerConfiguration: PlayerConfiguration,
        orbit: Orbit
    ): LiveStreamApiDataSource {
        return LiveStreamApiDataSource(
            streamsApiUrlV2 = when {
                // An empty V2 URL counts as absent, so the plain streamsApiUrl is used instead. If
                // both are empty the result is "".
                orbit.streamsApiV2Url.isNullOrEmpty().not() -> orbit.streamsApiV2Url!!
                orbit.streamsApiUrl.isNotEmpty() -> orbit.streamsApiUrl
                else -> ""
            },
            streamsApiDvrUrl = orbit.streamsApiDvrUrl,
            streamsApiUrls = emptyList(),
            hlsSessionUrl = playerConfiguration.hlsSessionUrl ?: "",
            hlsSessionUrls = playerConfiguration.hlsSessionUrls,
            epgApiUrl = orbit.epgApiUrl,
            adInjectionsUrl = orbit.adInjectionsUrl,
            restrictionsApiUrl = orbit.restrictionsApiUrl,
            adSkipButtonDisabledPositions = orbit.adSkipButtonDisabledPositions,
            dvrAdInjectionsUrl = orbit.dvrAdInjectionsUrl
        )
    }
}
