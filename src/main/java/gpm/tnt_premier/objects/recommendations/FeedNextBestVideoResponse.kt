/*
 * Gson model for a next-best-video recommendation response, holding the returned feeds.
 */
package gpm.tnt_premier.objects.recommendations

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.Feeds

data class FeedNextBestVideoResponse (
    @SerializedName("results")
    val results: List<Feeds>
)
