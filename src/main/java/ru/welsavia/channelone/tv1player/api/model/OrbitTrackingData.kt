/*
 * Wraps the heartbeat URL for tracking; the factory gives an instance whose URL is empty.
 */
package ru.welsavia.channelone.tv1player.api.model

data class OrbitTrackingData(val tnsHeartbeatUrl: String) {
    companion object {
        fun createEmptyOrbitTrackingData(): OrbitTrackingData {
            return OrbitTrackingData(tnsHeartbeatUrl = "")
        }
    }
}
