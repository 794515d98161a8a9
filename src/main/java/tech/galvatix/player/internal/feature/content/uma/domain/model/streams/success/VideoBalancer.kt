/*
 * Models the video_balancer JSON object as two strings read from its default and json keys.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

import com.google.gson.annotations.SerializedName

internal class VideoBalancer(
    @SerializedName("default") val default: String,
    @SerializedName("json") val json: String,
)
