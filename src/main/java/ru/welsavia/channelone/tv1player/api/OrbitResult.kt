package ru.welsavia.channelone.tv1player.api

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

/**
 * Represents an orbit and associated data required by the player for UI and tracking.
 *
 * @param orbitInfo general metadata about the orbit.
 * @param liveStreamApiDataSource API URLs used for live stream requests.
 * @param orbitTrackingData data required for player tracking events.
 */
data class OrbitResult(
    val orbitInfo: OrbitInfo,
    val liveStreamApiDataSource: LiveStreamApiDataSource,
    val orbitTrackingData: OrbitTrackingData
)
