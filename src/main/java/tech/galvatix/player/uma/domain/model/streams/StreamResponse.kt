package tech.galvatix.player.uma.domain.model.streams

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.galvatix.player.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.uma.domain.model.streams.success.LiveStreams
import tech.galvatix.player.uma.domain.model.streams.success.StreamsSuccess
import tech.galvatix.player.uma.domain.model.streams.success.VideoBalancer

/**
 * Model for consuming streams data using Gson deserialization.
 *
 * @see StreamsSuccess
 */
class StreamResponse(
    @Expose
    @SerializedName("video_balancer")
    override val videoBalancer: VideoBalancer?,

    @Expose
    @SerializedName("live_streams")
    override val liveStreams: LiveStreams?,

    @Expose
    @SerializedName("detail")
    override var detail: Detail? = null
) : StreamsSuccess, LockScreen
