/*
 * Summarizes the show behind a short video: id, name, type and genres, each left null when its key
 * is absent.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.feed.Genre

data class ShortTvData(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: FilmType? = null,
    @SerializedName("genres") val genres: List<Genre>? = null
)
