/*
 * Describes one VPAID creative: its size, scaling flag, parameter string and media files, with its
 * clicks, click-tracking Uris, impressions, tracking events, suggested duration, bitrate and view
 * mode.
 */
package ru.valvoro.tvis.models

import android.net.Uri

data class VPaidModel(
    val width: Int,
    val height: Int,
    val scalable: Boolean,
    val params: String,
    val parameters: List<Params>,
    val extensions: List<Extension>,
    val videoClicks: List<VideoClick>,
    val videoClicksTracking: List<Uri>,
    val impressions: List<String>,
    val trackingEvents: List<TrackingEvent>,
    val minSuggestedDuration: Int,
    val bitrate: Long,
    val vpaidViewMode: ViewMode
) {
    /**
     * Each mode holds its lowercase text form in value.
     */
    enum class ViewMode(val value: String) {
        NORMAL("normal"),
        THUMBNAIL("thumbnail"),
        FULLSCREEN("fullscreen")
    }

    data class Params(
        val url: String,
        val fileType: FileType
    )
}
