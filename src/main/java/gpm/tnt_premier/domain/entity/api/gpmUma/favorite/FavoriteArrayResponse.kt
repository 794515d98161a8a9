/*
 * Gson-mapped model of one page of favorites: paging fields plus a results list of Result.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.favorite

import com.google.gson.annotations.SerializedName

/**
 * next and previous are typed Any, so Gson fills each with whatever JSON value arrives, such as a
 * string, number or null.
 */
data class FavoriteArrayResponse(
    @SerializedName("has_next")
    val has_next: Boolean,
    @SerializedName("next")
    val next: Any,
    @SerializedName("page")
    val page: Int,
    @SerializedName("per_page")
    val per_page: Int,
    @SerializedName("previous")
    val previous: Any,
    @SerializedName("results")
    val results: List<Result>
)
