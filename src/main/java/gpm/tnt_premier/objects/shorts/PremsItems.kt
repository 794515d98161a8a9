package gpm.tnt_premier.objects.shorts

import com.google.gson.annotations.SerializedName

/**
 * One short video of the prems feed with the meta info of the show it comes from.
 */
data class PremsItems(
    @SerializedName("video_id") val videoId: String? = null,
    @SerializedName("splash") val splash: String? = null,
    @SerializedName("metainfo") val metainfo: PremsMetaInfo,
)
