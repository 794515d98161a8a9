/*
 * Wraps the JSON "results" array; a missing key leaves results null rather than empty.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class ChannelPreviewResponse(
    @SerializedName("results") val results: List<ChannelPreviewItem>?
)
