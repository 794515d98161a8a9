/*
 * Gson-mapped model of one page of favorites: paging fields plus a results list of Results.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.favorite

import com.google.gson.annotations.SerializedName

/**
 * Unlike FavoriteArrayResponse, next and previous are typed String here, and the list items are
 * Results rather than Result.
 */
data class FavoriteResponse(
    @SerializedName("has_next")
    val has_next: Boolean,
    @SerializedName("results")
    val results: List<Results>,
    @SerializedName("next")
    val next: String,
    @SerializedName("per_page")
    val per_page: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("previous")
    val previous: String
)
