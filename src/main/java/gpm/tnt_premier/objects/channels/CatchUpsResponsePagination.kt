/*
 * Gson paging metadata where each field may be null; hasNext compares only page against pages.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class CatchUpsResponsePagination(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pages") val pages: Int? = null,
    @SerializedName("items") val items: Int? = null,
    @SerializedName("limit") val limit: Int? = null,
)
