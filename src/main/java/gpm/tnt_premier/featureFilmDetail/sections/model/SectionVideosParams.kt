/*
 * Serializable parameter that chooses one of two video types, trailers or exclusives.
 */
package gpm.tnt_premier.featureFilmDetail.sections.model

import java.io.Serializable

data class SectionVideosParams(
    val type: Type
) : Serializable {

    enum class Type {
        TRAILERS,
        EXCLUSIVES
    }
}
