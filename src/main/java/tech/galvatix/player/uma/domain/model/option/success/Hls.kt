package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName

/**
 * One HLS live stream entry of the option response.
 */
class Hls {
    @SerializedName("url")
    var url: String? = null
}
