/*
 * Serializable arguments naming the film and choosing trailers or exclusives.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.models

import java.io.Serializable

data class VideosDetailsParams(
    val filmId: String,
    val ageRestriction: Int?,
    val type: Type
) : Serializable {

    enum class Type {
        TRAILERS,
        EXCLUSIVES
    }
}
