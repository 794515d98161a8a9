/*
 * Holds per-type catalog counts parsed by Gson, with lookups that pick one entry by its type.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CatalagCount(
    @SerializedName("types")
    val types: String? = null,
    @SerializedName("count")
    val count: String? = null,
): Serializable {

    companion object {
        const val TYPE_ALL = "all"
        const val TYPE_SERIES = "series"
        const val TYPE_MOVIE = "movie"

        /**
         * Matches types after lowercasing, so "ALL" also matches; returns the first match, or null
         * when no entry matches or types is null.
         */
        fun List<CatalagCount>.all(): CatalagCount? {
            return this.firstOrNull { it.types?.lowercase() == TYPE_ALL }
        }

        fun List<CatalagCount>.movie(): CatalagCount? {
            return this.firstOrNull { it.types?.lowercase() == TYPE_MOVIE }
        }

        fun List<CatalagCount>.series(): CatalagCount? {
            return this.firstOrNull { it.types?.lowercase() == TYPE_SERIES }
        }
    }

}
