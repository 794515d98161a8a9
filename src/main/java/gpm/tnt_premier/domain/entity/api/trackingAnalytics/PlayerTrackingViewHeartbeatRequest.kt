/*
 * Carries one player heartbeat for view tracking, and Gson serializes it under the snake_case keys
 * given by the annotations.
 */
package gpm.tnt_premier.domain.entity.api.trackingAnalytics

import com.google.gson.annotations.SerializedName

data class PlayerTrackingViewHeartbeatRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("viewer")
    val viewer: String,
    @SerializedName("vod_id")
    val vodId: String,
    @SerializedName("media_id")
    val mediaId: String,
    @SerializedName("position")
    val position: Long?,
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("is_live")
    val isLive: String,
    @SerializedName("app_version")
    val appVersion: String
) {

    /**
     * String flags for on-demand versus live, matching the String type of isLive.
     */
    companion object {
        const val VOD = "0"
        const val LIVE = "1"
    }
}
