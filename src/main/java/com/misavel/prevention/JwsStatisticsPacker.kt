/*
 * Builds a Packet from one statistics event. The event data is put under its type key in a
 * one-entry map inside a one-element list, then serialized to JSON. Its first type field is cut
 * out, and the result goes through the payload encoder and is gzip-compressed. The timestamp is
 * the server timer's elapsed time while that timer runs, otherwise the local clock.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Factory packer for StatisticsEvent
 * Data should be grouped just by one and first element in array.
 */

class JwsStatisticsPacker(
    val clock: CurrentTimeProvider,
    val jwsSigner: JsonPayloadEncoder,
    val serverTimeReader: TimerState2
) : ResponseFactory {

    @Serializable
    @SerialName("com.misavel.prevention.mobile_kit.data.statistics.JwsStatisticsPacker.StatisticsEventModel")
    data class StatisticsEventModel(val array: List<Map<String, EventData>>)

    override fun create(
        statisticsEvent: BaseEvent3,
        headers: Headers2
    ): Packet {
        val jsonString =
            Json.encodeToString(
                StatisticsEventModel.serializer(),
                StatisticsEventModel(listOf(mapOf(statisticsEvent.eventType to statisticsEvent.data)))
            )
        /**
         * The match is a literal string, not a regex, and needs the trailing comma, so a type
         * field that ends its object stays; only the first match is removed.
         */
        val removeServerTag = jsonString.replaceFirst("\"type\":\"${statisticsEvent.eventType}\",", "")

        val sig = jwsSigner.encode(removeServerTag)

        val stat = EventType.fromString(statisticsEvent.eventType)

        /**
         * Both packet timestamps take this one value, so the first try time equals the creation
         * time.
         */
        val timestamp = if (serverTimeReader.isRunning()) {
            serverTimeReader.elapsed().inWholeMilliseconds
        } else {
            clock.now().inWholeMilliseconds
        }

        return Packet(
            id = CommonUtils.generateId(),
            eventType = stat,
            eventPriority = stat.priority,
            createTimestamp = timestamp,
            content = CommonUtils.gzipCompress(sig.encodeToByteArray()),
            headers = headers,
            activeDays = 1,
            lastTryTimestamp = timestamp
        )
    }
}
