/*
 * Models one page read from JSON: its id, url, flags that hide it with or without a subscription,
 * parameters naming feeds and a channel group, and optional metadata. Tab feed ids arrive as
 * colon-joined strings, which parseTabFeedId splits into pairs.
 */
package gpm.tnt_premier.objects.pages

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("url")
    val url: String?,
    @SerializedName("hideWithSubscription")
    val hideWithSubscription: Boolean,
    @SerializedName("hideWithoutSubscription")
    val hideWithoutSubscription: Boolean,
    @SerializedName("additionalParameters")
    val additionalParameters: AdditionalParameters,
    @SerializedName("metadata")
    val metadata: Metadata?
) : Serializable {

    data class AdditionalParameters(
        @SerializedName("feedId")
        val feedId: Int?,
        @SerializedName("tabFeedIds")
        val tabFeedIds: List<String>?,
        @SerializedName("channelGroupId")
        val channelGroupId: Int?
    ) : Serializable

    data class Metadata(
        @SerializedName("isTvShow")
        val isTvShow: Boolean?
    ) : Serializable

    companion object {
        // Splits a "first:second" tab feed id into its two parts
        fun parseTabFeedId(tabFeedId: String): Pair<String, String> {
            // For "12:34" values is ["12", "34"] and the pair is ("12", "34"); text after a second
            // colon is dropped, and input with no colon makes values[1] throw
            // IndexOutOfBoundsException.
            val values = tabFeedId.split(":")
            return Pair(values[0], values[1])
        }
    }
}
