/*
 * Models one tab page as read from JSON by Gson, with nested AdditionalParameters holding optional
 * per-tab settings; each JSON key comes from its SerializedName string, not the Kotlin property
 * name.
 */
package gpm.tnt_premier.objects.pages

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so a whole tab can pass through Java serialization; images reads the
 * singular key "image".
 */
data class TabPageObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: TabPageTypes,
    @SerializedName("url")
    val url: String?,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("hasChild")
    val hasChild: Boolean,
    @SerializedName("hideWithSubscription")
    val hideWithSubscription: Boolean = false,
    @SerializedName("hideWithoutSubscription")
    val hideWithoutSubscription: Boolean = false,
    @SerializedName("isSubscribeNotifications")
    val isSubscribeNotifications: Boolean = false,
    @SerializedName("additionalParameters")
    val additionalParameters: AdditionalParameters = AdditionalParameters(),
    @SerializedName("image")
    val images: List<Image>
) : Serializable {
    /**
     * Must be Serializable too, as a field of the outer class; tabFeedIds defaults to an empty
     * list, not null.
     */
    data class AdditionalParameters(
        @SerializedName("screen")
        val screen: String? = null,
        @SerializedName("feedId")
        val feedId: Int? = null,
        @SerializedName("promoGroup")
        val promoGroup: String? = null,
        @SerializedName("umaUrl")
        val umaUrl: String? = null,
        @SerializedName("channelGroupId")
        val channelGroupId: Int? = null,
        @SerializedName("tabFeedIds")
        val tabFeedIds: List<String> = emptyList()
    ) : Serializable
}
