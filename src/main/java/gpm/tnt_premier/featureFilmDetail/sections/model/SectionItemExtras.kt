/*
 * Holds season, episode and download flag for an item, and any of them may be null.
 */
package gpm.tnt_premier.featureFilmDetail.sections.model

data class SectionItemExtras(
    val season: Int?,
    val episode: Int?,
    val isDownloadAllowed: Boolean?
)
