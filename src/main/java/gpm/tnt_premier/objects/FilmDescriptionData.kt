/*
 * Holds a film's title, description and nullable type as a mutable, Serializable data class.
 */
package gpm.tnt_premier.objects

import java.io.Serializable

data class FilmDescriptionData(
    var filmTitle: String,
    var filmDescription: String,
    var filmType: FilmType?,

    ) : Serializable {

    override fun toString(): String =
        "FilmDescriptionData(filmTitle=$filmTitle, filmDescription=$filmDescription, filmType=$filmType)"
}
