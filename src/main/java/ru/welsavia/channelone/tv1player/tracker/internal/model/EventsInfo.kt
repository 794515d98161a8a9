package ru.welsavia.channelone.tv1player.tracker.internal.model

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData

/**
 * The tracking URLs of each player event, read from the remote config's tracking events by
 * TrackingConfigMapper (in this order, empty URLs dropped).
 */
class EventsInfo(
    val adBlockEndTrackingUrls: List<String>,
    val adBlockSkipTrackingUrls: List<String>,
    val adCreativeLoaded: List<String>,
    val adCreativeVastLoaded: List<String>,
    val adRequestNoWrapperTrackingUrls: List<String>,
    val adsErrorTrackingUrls: List<String>,
    val adTrackingFailed: List<String>,
    val advertClickTrackingUrls: List<String>,
    val apiErrorUrls: List<String>,
    val blackoutStartTrackingUrls: List<String>,
    val contentEndTrackingUrls: List<String>,
    val creativeEndTrackingUrls: List<String>,
    val errorTrackingUrls: List<String>,
    val firstPlayOrAdUrls: List<String>,
    var heartbeatTnsTrackingUrls: List<String>,
    val heartbeatTrackingUrls: List<String>,
    val initCompleteTrackingUrls: List<String>,
    val pauseEndTrackingUrls: List<String>,
    val pauseStartTrackingUrls: List<String>,
    val startCreativeTrackingUrls: List<String>,
    val streamFailUrls: List<String>,
    val tvisCreativeEndUrls: List<String>,
    val tvisCreativeExpandedUrls: List<String>,
    val tvisCreativeStartUrls: List<String>,
    val tvisErrorUrls: List<String>,
    val tvisRequestUrls: List<String>,
    val socdemRequestUrls: List<String>,
    val socdemLoadUrls: List<String>,
    val socdemErrorUrls: List<String>,
    val firstPlay: List<String>,
    val feedbackSendUrls: List<String>,
    val feedbackErrorUrls: List<String>,
    val contentStart: List<String>,
) {

    /**
     * The orbit's own TNS heartbeat URL, when it has one, replaces the configured ones.
     */
    fun replaceEventUrls(orbitTrackingData: OrbitTrackingData) {
        if (orbitTrackingData.tnsHeartbeatUrl.isNotEmpty()) {
            heartbeatTnsTrackingUrls = listOf(orbitTrackingData.tnsHeartbeatUrl)
        }
    }

    companion object {
        fun createEmptyEventsInfo(): EventsInfo = EventsInfo(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
