/*
 * Gson maps the JSON key searchQuery onto query and keeps searchTime as a raw string.
 */
package gpm.tnt_premier.objects.search

import com.google.gson.annotations.SerializedName

data class SearchHistoryItemResponse(
    @SerializedName("searchQuery") val query: String,

    @SerializedName("searchTime") val searchTime: String,
)
