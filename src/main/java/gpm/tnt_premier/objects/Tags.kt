/*
 * Holds one page of a paged JSON listing: next and previous links, page number, page size, a
 * has-next flag and the items. Any field may be null when absent.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class Tags(
    @SerializedName("next") val next: String? = null,
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("has_next") val hasNext: Boolean? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("results") val results: List<ResultsItemTags>? = null
)
