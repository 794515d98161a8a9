/*
 * Declares the two values a successful stream reply exposes, a video balancer and live streams, as
 * implemented by StreamResponse.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

internal interface StreamsSuccess {
    val videoBalancer: VideoBalancer
    val liveStreams: LiveStreams
}
