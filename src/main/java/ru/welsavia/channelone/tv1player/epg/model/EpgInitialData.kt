/*
 * Holds a URL and two repeat intervals, each a Long in seconds.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class EpgInitialData(
    val url: String,
    val epgApiRequestRepeatSec: Long,
    val epgRefreshRepeatSec: Long
)
