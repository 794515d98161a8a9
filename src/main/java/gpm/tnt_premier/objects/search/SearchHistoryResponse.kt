/*
 * Gson fills this from a JSON object holding an items array plus count, limit and offset integers.
 */
package gpm.tnt_premier.objects.search

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponse(
    @SerializedName("items") val items: List<SearchHistoryItemResponse>,

    @SerializedName("count") val count: Int,

    @SerializedName("limit") val limit: Int,

    @SerializedName("offset") val offset: Int,
)
