/*
 * Builds the tracking data for an orbit by copying only its tnsHeartbeatUrl into an
 * OrbitTrackingData.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData

object OrbitTrackingInfoMapper {

    @JvmStatic
    fun map(orbit: Orbit): OrbitTrackingData {
        return OrbitTrackingData(
            tnsHeartbeatUrl = orbit.tnsHeartbeatUrl
        )
    }
}
