package tech.galvatix.player.uma.domain.model.streams.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model to represent object in json.
 * "video_balancer": {
 *       "default": "<url>",
 *       "json": "<url>"
 *   }
 */
class VideoBalancer (
    @Expose
    @SerializedName("default")
    val default: String?,

    @Expose
    @SerializedName("json")
    val json: String?
)
