/*
 * Copies the four ad-related fields of a LiveStreamApiDataSource (injection schedule url,
 * restrictions api url, skip-button disabled positions and DVR injection url) into an
 * OrbitDependentlyDataSource, keeping the same order.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource

object OrbitDependentlyDataSourceMapper {

    @JvmStatic
    fun map(liveStreamApiDataSource: LiveStreamApiDataSource): OrbitDependentlyDataSource {
        return OrbitDependentlyDataSource(
            liveStreamApiDataSource.adInjectionsScheduleUrl,
            liveStreamApiDataSource.adRestrictionsApiUrl,
            liveStreamApiDataSource.adSkipButtonDisabledPositions,
            liveStreamApiDataSource.dvrAdInjectionsUrl
        )
    }
}
