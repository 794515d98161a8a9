/*
 * Plain title and content pair holding one film data entry.
 */
package gpm.tnt_premier.handheld.businesslayer.objects

data class FilmDataItem(
    val title: String,
    val content: String,
)
