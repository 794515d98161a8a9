package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

import com.google.gson.annotations.SerializedName

/**
 * One HLS live stream entry of the streams response.
 */
internal class Hls {
    @SerializedName("url")
    var url: String? = null
}
