/*
 * Holds one child page read from JSON by Gson through the @SerializedName keys, with its own
 * parameters and image list.
 */
package gpm.tnt_premier.objects.pages

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChildPageObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("position")
    val position: Int,
    @SerializedName("additionalParameters")
    val additionalParameters: AdditionalParameters,
    @SerializedName("image")
    val image: List<Image>
) : Serializable {

    /**
     * Child parameters carry only a channel group id, which may be null.
     */
    data class AdditionalParameters(
        @SerializedName("channelGroupId")
        val channelGroupId: Int?
    ) : Serializable
}
