/*
 * Holds playback data for one video item: stream source, posters, age rating and duration in one
 * bundle; emptyVod builds a blank placeholder.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Vod(
    var balancer: String?,
    val poster: String,
    val defaultPoster: String?,
    val ageRestriction: String?,
    val duration: Int,
    var isLiveStream: Boolean = false
) {
    companion object {
        fun emptyVod() = Vod(
            balancer = "",
            poster = "",
            defaultPoster = null,
            ageRestriction = "",
            duration = 0,
            isLiveStream = false
        )
    }
}
