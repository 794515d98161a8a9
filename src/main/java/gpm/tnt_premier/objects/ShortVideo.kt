/*
 * Models one short video from JSON; slug and thumbnail have no SerializedName, so Gson matches
 * them by their Kotlin names, while the "tv" key fills tvData.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ShortVideo(
    @SerializedName("genres")
    val genres: List<String>? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null,
    @SerializedName("video_id") val videoId: String? = null,
    @SerializedName("tv") val tvData: ShortTvData? = null,
    @SerializedName("splash") val splash: Int? = null,
    val slug: String? = null,
    /**
     * The preview picture's url (a prems item's splash).
     */
    val thumbnail: String? = null,
)
