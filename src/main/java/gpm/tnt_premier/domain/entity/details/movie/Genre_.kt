package gpm.tnt_premier.domain.entity.details.movie

import K8.b

/**
 * Same fields as Genre, but equals never matches a Genre instance.
 */
data class Genre_(
    @b("genreID") var genreID: String? = null,
    @b("genreType") var genreType: String? = null,
    @b("genreName") var genreName: String? = null
)
