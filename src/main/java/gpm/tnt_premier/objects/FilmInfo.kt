/*
 * Groups a film's descriptive text, its FilmTypeInfo, and download and season flags; trackingId is
 * the only property that can be reassigned.
 */
package gpm.tnt_premier.objects

data class FilmInfo(
    val id: String,
    val title: String,
    val titleOriginal: String,
    val imageUrl: String?,
    val description: String,
    val ageRestriction: Int?,
    val yearCountry: String,
    val genres: String,
    val slogan: String,
    val type: FilmTypeInfo,
    val contentUrl: String?,
    val canDownload: Boolean,
    val haveSeasons: Boolean,
    var trackingId: String?
)
