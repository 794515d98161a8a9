/*
 * Holds a Gson-mapped page of short videos: the items plus offset, count and limit. All fields are
 * nullable, so missing JSON fields read as null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ShortsItem(
    @SerializedName("items")
    val items: List<ShortVideo>? = null,
    @SerializedName("offset")
    val offset: Int? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null
)
