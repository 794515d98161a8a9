/*
 * Pairs previous and next neighbors, each a nullable Result read from the "previous" and "next"
 * keys.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName

data class EpisodeNeighbors(
    @SerializedName("previous") val previous: Result? = null,
    @SerializedName("next") val next: Result? = null
)
