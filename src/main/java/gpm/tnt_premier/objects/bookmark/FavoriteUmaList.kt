/*
 * Gson maps a JSON page holding a has_next flag, an untyped previous value and a list of
 * ResultsItemCardgroup results.
 */
package gpm.tnt_premier.objects.bookmark

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

data class FavoriteUmaList(
    @SerializedName("has_next")
    val hasNext: Boolean,
    @SerializedName("previous")
    val previous: Any,
    @SerializedName("results")
    val results: List<ResultsItemCardgroup>
)
