/*
 * Holds a nullable selected season and implements java.io.Serializable so instances can be
 * serialized.
 */
package gpm.tnt_premier.featureFilmDetail.sections.model

import java.io.Serializable

data class SectionSeasonsParams(
    val selectedSeason: Int?
) : Serializable
