/*
 * Converts the nullable Tracking config from the API into a TrackingInfo. A null config yields
 * empty event lists, NOT_VALID_VALUE for both heartbeat periods and the default failed-sending
 * frequency. Otherwise, periods given in seconds become milliseconds, non-positive periods become
 * NOT_VALID_VALUE, and each event URL list loses its empty strings through filterNonEmpty.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import kotlin.jvm.JvmStatic
import ru.welsavia.channelone.tv1player.api.entries.Events
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingInfo.Companion.NOT_VALID_VALUE
import ru.welsavia.channelone.tv1player.util.DefaultValues

object TrackingConfigMapper {

    @JvmStatic
    fun mapConfigToInfo(trackingConfig: Tracking?) =
        if (trackingConfig == null) {
            TrackingInfo(
                EventsInfo.createEmptyEventsInfo(),
                NOT_VALID_VALUE,
                NOT_VALID_VALUE,
                DefaultValues.AD_TRACKING_FAILED_SENDING_FREQUENCY,
            )
        } else {
            val hb = trackingConfig.heartbeatPeriodSec
            val tns = trackingConfig.heartbeatTnsPeriodSec
            // The heartbeat fields receive milliseconds here, so 30 becomes 30000, while 0 or -5
            // becomes -1.
            TrackingInfo(
                mapEventsToEventsInfo(trackingConfig.events),
                if (hb > 0) (hb * 1000L) else NOT_VALID_VALUE,
                if (tns > 0) (tns * 1000L) else NOT_VALID_VALUE,
                trackingConfig.adTrackingFailedSendingFrequency
            )
        }

    /**
     * A null Events gives the same empty EventsInfo as a null config.
     */
    fun mapEventsToEventsInfo(events: Events?) =
        if (events == null) {
            EventsInfo.createEmptyEventsInfo()
        } else {
            // The arguments are positional and all have one type, so their order must match the
            // EventsInfo constructor exactly. A swap would still compile but would send URLs to
            // the wrong event.
            EventsInfo(
                filterNonEmpty(events.adBlockEnd),
                filterNonEmpty(events.adBlockSkip),
                filterNonEmpty(events.adCreativeLoaded),
                filterNonEmpty(events.adCreativeVastLoaded),
                filterNonEmpty(events.adRequestNoWrapper),
                filterNonEmpty(events.adsError),
                filterNonEmpty(events.adTrackingFailed),
                filterNonEmpty(events.advertClick),
                filterNonEmpty(events.apiError),
                filterNonEmpty(events.blackoutStart),
                filterNonEmpty(events.contentEnd),
                filterNonEmpty(events.creativeEnd),
                filterNonEmpty(events.error),
                filterNonEmpty(events.firstPlayOrAd),
                filterNonEmpty(events.heartbeatTns),
                filterNonEmpty(events.heartbeat),
                filterNonEmpty(events.initComplete),
                filterNonEmpty(events.pauseEnd),
                filterNonEmpty(events.pauseStart),
                filterNonEmpty(events.creativeStart),
                filterNonEmpty(events.streamFail),
                filterNonEmpty(events.tvisCreativeEnd),
                filterNonEmpty(events.tvisCreativeExpanded),
                filterNonEmpty(events.tvisCreativeStart),
                filterNonEmpty(events.tvisError),
                filterNonEmpty(events.tvisRequest),
                filterNonEmpty(events.socdemRequest),
                filterNonEmpty(events.socdemLoad),
                filterNonEmpty(events.socdemError),
                filterNonEmpty(events.firstPlay),
                filterNonEmpty(events.feedbackSend),
                filterNonEmpty(events.feedbackError),
                filterNonEmpty(events.contentStart)
            )
        }

    /**
     * A null list becomes a new empty ArrayList. Only strings of length zero are dropped, so ["",
     * "u"] gives ["u"], while a blank " " stays.
     */
    private fun filterNonEmpty(list: List<String>?) =
        list?.filter { it.isNotEmpty() } ?: ArrayList()
}
