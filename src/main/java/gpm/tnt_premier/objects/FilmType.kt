/*
 * Gson-mapped, Java-serializable film type record whose serial flag is read from either
 * serialContent or serial_content. Its companion holds the known type name strings.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilmType(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName(value = "serialContent", alternate = ["serial_content"])
    val serialContent: Boolean? = null
) : Serializable {
    companion object NAMES {
        private const val serialVersionUID = 2L

        const val MOVIE = "movie"
        const val SERIES = "series"
        const val SHOW = "show"

        const val COLLECTION = "collection"
        const val CONCERT = "concert"
        const val EPISODE = "episode"
        const val TRAILER = "trailer"

        /**
         * Only the show and series names count as having episodes; movie, episode and any other
         * name give false.
         */
        fun hasEpisodes(name: String): Boolean {
            return name == SHOW || name == SERIES
        }
    }
}
