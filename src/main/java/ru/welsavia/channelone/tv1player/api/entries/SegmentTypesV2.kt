/*
 * Gson model that groups segment type name lists by media kind (video, audio, caption, mixed,
 * other); each list is nullable, so an absent key stays null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class SegmentTypesV2(
    @SerializedName("video_segment_types") val videoSegmentTypes: List<String> ?,
    @SerializedName("audio_segment_types") val audioSegmentTypes: List<String>?,
    @SerializedName("caption_segment_types") val captionSegmentTypes: List<String>?,
    @SerializedName("mixed_segment_types") val mixedSegmentTypes: List<String>?,
    @SerializedName("other_segment_types") val otherSegmentTypes: List<String>?
)
