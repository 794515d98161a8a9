/*
 * Holds the parsed data of one linear creative: skip offset, duration, media files, click targets,
 * tracking events, parameters and icons; only trackingEvents can be reassigned.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class Linear(
    val skipOffset: SkipOffset?,
    val duration: Long,
    val mediaFiles: List<MediaFile>,
    val videoClick: VideoClick?,
    var trackingEvents: List<Tracking>?,
    val adParameters: AdParameters?,
    @Suppress("UNUSED") val icons: List<Icon>?
)
