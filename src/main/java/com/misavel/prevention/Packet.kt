/*
 * Serializable record of one queued event packet, holding its type, priority, creation and
 * last-attempt timestamps, raw byte content, headers and an active-days count. equals and hashCode
 * are overridden so that the byte array is compared by its contents rather than by reference.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.statistics.Packet")
data class Packet(
    val id: String,
    @SerialName("event_type")
    val eventType: EventType,
    @SerialName("event_priority")
    val eventPriority: Int,
    @SerialName("create_timestamp")
    val createTimestamp: Long,
    val content: ByteArray,
    val headers: Headers2,
    @SerialName("active_days")
    val activeDays: Int,
    @SerialName("last_try_timestamp")
    val lastTryTimestamp: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Packet

        if (id != other.id) return false
        if (eventType != other.eventType) return false
        if (eventPriority != other.eventPriority) return false
        if (createTimestamp != other.createTimestamp) return false
        // contentEquals compares the array elements, whereas != on a ByteArray compares
        // references, so two packets with identical bytes would otherwise be unequal.
        if (!content.contentEquals(other.content)) return false
        if (headers != other.headers) return false
        if (activeDays != other.activeDays) return false
        if (lastTryTimestamp != other.lastTryTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + eventPriority
        result = 31 * result + createTimestamp.hashCode()
        // contentHashCode keeps hashing consistent with equals: packets whose content bytes match
        // produce the same hash.
        result = 31 * result + content.contentHashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + activeDays
        result = 31 * result + lastTryTimestamp.hashCode()
        return result
    }
}
