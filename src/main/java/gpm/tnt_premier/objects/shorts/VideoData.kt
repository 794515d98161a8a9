/*
 * Gson model holding an optional video balancer read from the "video_balancer" JSON key.
 */
package gpm.tnt_premier.objects.shorts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoData(
    @SerializedName("video_balancer") val videoBalancer: VideoBalancer? = null,
) : Serializable {
    companion object {
        /**
         * A fixed serial version keeps previously serialized instances readable.
         */
        private const val serialVersionUID = 1L
    }
}
