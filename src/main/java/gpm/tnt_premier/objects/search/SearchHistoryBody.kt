/*
 * Wraps one query string that Gson serializes under the JSON key searchQuery.
 */
package gpm.tnt_premier.objects.search

import com.google.gson.annotations.SerializedName

data class SearchHistoryBody(
    @SerializedName("searchQuery") val searchQuery: String
)
