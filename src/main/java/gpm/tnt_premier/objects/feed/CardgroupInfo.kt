package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

/**
 * Info of a card group (collection) as /uma-api/feeds/cardgroup_info/{slug} returns it; every
 * field may be absent in the JSON.
 */
data class CardgroupInfo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("object_type") val objectType: String? = null,
)
