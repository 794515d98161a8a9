/*
 * Maps a TV item's JSON fields through Gson; every field is nullable with a null default, and the
 * class is Java-serializable.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.FilmType
import java.io.Serializable

data class InfoTv(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("type")
    val type: FilmType? = null,
    @SerializedName("seasons_count")
    val seasonsCount: Int? = null,
    @SerializedName("episode_count")
    val episodesCount: Int? = null
) : Serializable
{
    companion object {
        /**
         * An explicit version keeps serialized instances loadable while the class shape stays
         * compatible.
         */
        private const val serialVersionUID = 2L
    }
}
