/*
 * Carries the same three nullable genre fields and JSON keys as Genre, as a separate type for Gson
 * to bind.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class Genre_(
    @b("genreID") var genreID: String? = null,
    @b("genreType") var genreType: String? = null,
    @b("genreName") var genreName: String? = null
)
