/*
 * Wraps a paged list response whose items may arrive under either the "results" or the "result"
 * key.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.paging.Pagination

data class Root<T>(

    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("has_next")
    private val responseHasNext: Boolean? = null,
    @SerializedName(value = "results", alternate = ["result"])
    val results: List<T>? = null,
    @SerializedName(value = "pagination")
    val pagination: Pagination? = null
) {
    // Falls back to the pagination block when the response has no top-level flag
    fun getHasNext(): Boolean {
        // An explicit has_next of false wins even if pagination says true; with neither present
        // the answer is false.
        return responseHasNext ?: pagination?.hasNext ?: false
    }
}
