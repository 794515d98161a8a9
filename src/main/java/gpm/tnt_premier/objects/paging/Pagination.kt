package gpm.tnt_premier.objects.paging

import com.google.gson.annotations.SerializedName

/**
 * Paging block of a list response: the current page, the page count and whether another page
 * follows.
 */
data class Pagination(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pages") val pages: Int = 0,
    @SerializedName("has_next") val hasNext: Boolean? = null,
)
