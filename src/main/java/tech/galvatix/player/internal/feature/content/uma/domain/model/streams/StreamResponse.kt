/*
 * Holds the parsed stream-list reply. Gson fills the video balancer, the live stream lists and an
 * optional detail from the JSON keys named in the annotations.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.streams

import com.google.gson.annotations.SerializedName
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success.LiveStreams
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success.StreamsSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success.VideoBalancer

/**
 * Implements both StreamsSuccess and LockScreen, so one parsed object can be read either as a
 * stream result or as a lock screen. The detail value is a mutable var, and a reply without the
 * detail key leaves it null.
 */
internal class StreamResponse(
    @SerializedName("video_balancer") override val videoBalancer: VideoBalancer,
    @SerializedName("live_streams") override val liveStreams: LiveStreams,
    @SerializedName("detail") override var detail: Detail? = null,
) : StreamsSuccess, LockScreen
