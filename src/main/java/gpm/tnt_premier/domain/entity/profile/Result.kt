/*
 * Generic paging wrapper: an item list plus limit, offset and count, all nullable and defaulting
 * to null.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

data class Result<T> (
    @SerializedName("items")
    val items: List<T>? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("offset")
    val offset: Int? = null,
    @SerializedName("count")
    val count: Int? = null
)
