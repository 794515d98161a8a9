/*
 * Holds one genre read from JSON via Gson, mapping keys genreID, genreType and genreName; each
 * field stays null when its key is absent.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class Genre(
    @b("genreID") var genreID: String? = null,
    @b("genreType") var genreType: String? = null,
    @b("genreName") var genreName: String? = null
)
