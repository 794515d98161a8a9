/*
 * Pairs a start and end time as Longs, with a zeroed placeholder.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Period(val startTime: Long, val endTime: Long) {

    companion object {
        fun emptyPeriod(): Period = Period(0L, 0L)
    }

}
