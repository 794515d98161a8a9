/*
 * Holds the tracking settings built by TrackingConfigMapper: event URL lists, heartbeat periods in
 * milliseconds with NOT_VALID_VALUE marking an absent one, and an optional frequency.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData

data class TrackingInfo constructor(
    val events: EventsInfo,
    val heartbeatPeriodSec: Long,
    val heartbeatTnsPeriodSec: Long,
    val adTrackingFailedSendingFrequency: Int?
) {
    companion object {
        const val NOT_VALID_VALUE = -1L
    }

    fun replaceData(orbitTrackingData: OrbitTrackingData) {
        events.replaceEventUrls(orbitTrackingData)
    }
}
