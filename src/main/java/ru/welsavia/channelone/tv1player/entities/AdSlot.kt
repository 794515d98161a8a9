/*
 * Holds an ad slot's start time and duration.
 */
package ru.welsavia.channelone.tv1player.entities

class AdSlot(
    val startTime: Long,
    val duration: Double
) {
    /**
     * Only startTime decides equality, consistent with hashCode; duration is ignored.
     */
    override fun equals(other: Any?): Boolean = other is AdSlot && other.startTime == startTime

    override fun hashCode(): Int = startTime.hashCode()

    override fun toString(): String {
        return "Ad starts at - $startTime duration - $duration"
    }
}
