/*
 * Groups a live stream's endpoints (stream and DVR APIs, HLS, EPG, ad injection schedules and ad
 * restrictions) with the ad types whose skip button is disabled.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.AdType

data class LiveStreamApiDataSource(
    val streamsApiUrl: String,
    val streamsApiDvrUrl: String?,
    val apiUrls: List<String>,
    val apiHlsUrl: String,
    val apiHlsUrls: List<String>,
    val epgUrl: String,
    val adInjectionsScheduleUrl: String?,
    val adRestrictionsApiUrl: String,
    val adSkipButtonDisabledPositions: List<AdType>?,
    val dvrAdInjectionsUrl: String?
)
