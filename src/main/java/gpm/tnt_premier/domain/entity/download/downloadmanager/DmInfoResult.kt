/*
 * Gson model of an info response: an optional list of media entries, mapped to capitalised JSON
 * keys through SerializedName.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmInfoResult(
    @SerializedName("MediaInfo")
    val mediaInfo: List<MediaInfo>? = null
) {
    /**
     * Each stream metric arrives as a nullable string, so callers must parse bitrate, duration and
     * size themselves and cope with null values.
     */
    data class MediaInfo(
        @SerializedName("StreamBitrate")
        val streamBitrate: String? = null,
        @SerializedName("StreamDuration")
        val streamDuration: String? = null,
        @SerializedName("StreamSize")
        val streamSize: String? = null,
        @SerializedName("StreamResolution")
        val streamResolution: String? = null
    )
}
