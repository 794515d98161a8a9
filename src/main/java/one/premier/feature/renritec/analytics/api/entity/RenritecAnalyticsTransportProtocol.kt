package one.premier.feature.renritec.analytics.api.entity

/**
 * Gap class: how the video is delivered, a progressive file or an HLS stream; value is what
 * analytics receives.
 */
enum class RenritecAnalyticsTransportProtocol(val value: String) {
    MP4("mp4"),
    HLS("hls"),
}
