/*
 * Holds one immutable snapshot of player analytics state. Each field has a default, so a bare
 * constructor call gives a blank record that callers can fill in with copy.
 */
package one.premier.feature.renritec.analytics.api.entity

data class RenritecAnalyticsData(
    val referer: String = "",
    val playerSessionId: String = "",
    val videoId: String = "",
    val trackId: Long = 0,
    val viewId: String = "",
    val balancerData: BalancerData = BalancerData(),
    val adsData: AdsData = AdsData(),
    val playerState: RenritecAnalyticsPlayerState = RenritecAnalyticsPlayerState.Start,
    val playbackStage: RedashPlaybackStage = RedashPlaybackStage.BEFORE,
    val startTimeMs: Long = 0,
    val timelineMs: Long = 0,
    val watchTimeMs: Long = 0,
    val transportProtocol: RenritecAnalyticsTransportProtocol = RenritecAnalyticsTransportProtocol.MP4,
    val contentType: RedashContentType = RedashContentType.VIDEO,
    val videoQualityData: VideoQualityData = VideoQualityData(),
    val isBandwidthChecked: Boolean = false,
    val bandwidth: Long = 0L,
    val screenMode: RenritecAnalyticsScreenMode = RenritecAnalyticsScreenMode.DefaultMode,
    val volumePercent: Int = 0,
    val isManualPlayPause: Boolean = false,
    val isManualClickToSeekRewind: Boolean = false,
)

/**
 * Returns true only for the exact empty string, the default of every String field above, so
 * whitespace counts as set.
 */
public fun String.isDefaultValue(): Boolean = this == ""

/**
 * Turns null into that same empty default, so nullable input can be stored and later tested with
 * isDefaultValue().
 */
public fun String?.orDefaultValue(): String = this ?: ""
