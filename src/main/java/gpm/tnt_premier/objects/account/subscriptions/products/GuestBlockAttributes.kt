/*
 * Gson model of a guest block with its text, position, slug, buttons and typed pictures, plus
 * helpers that pick the first button's title and a picture URL by type.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName

data class GuestBlockAttributes(
    @SerializedName("guestBlockId")
    val blockId: Int,
    @SerializedName("objectId")
    val objectId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("actions")
    val actions: List<Action>,
    @SerializedName("pictures")
    val pictures: List<Picture>,
) {
    data class Action(
        @SerializedName("type")
        val type: String,
        @SerializedName("buttonId")
        val id: Int,
        @SerializedName("buttonTitle")
        val title: String,
        @SerializedName("buttonUrl")
        val url: String?,
    )

    data class Picture(
        @SerializedName("url")
        val url: String,
        @SerializedName("picture_type")
        val type: String,
    )

    /**
     * Falls back to an empty string when there are no actions, so callers always get a non-null
     * label.
     */
    val actionTitle: String
        get() = actions.firstOrNull()?.title.orEmpty()

    /**
     * Returns the first picture whose type matches exactly, or null when none matches.
     */
    fun getBackgroundUrl(type: String): String? {
        return pictures.firstOrNull { it.type == type }?.url
    }
}
