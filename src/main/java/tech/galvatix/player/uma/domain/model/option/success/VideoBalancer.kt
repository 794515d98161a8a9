package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model to represent object in json.
 * "video_balancer": {
 *       "m3u8": "<m3u8 url>",
 *       "mpd": "<mpd url>",
 *       "default": "m3u8"
 *   }
 */
class VideoBalancer(
    @Expose
    @SerializedName("default")
    val default: String?,

    @Expose
    @SerializedName("m3u8")
    val m3u8: String?,

    @Expose
    @SerializedName("mpd")
    val mpd: String?
)
