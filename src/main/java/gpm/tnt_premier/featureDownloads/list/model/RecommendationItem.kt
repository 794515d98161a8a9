/*
 * Holds a recommendation's nullable id, title and image; not a data class, so instances compare by
 * reference.
 */
package gpm.tnt_premier.featureDownloads.list.model

class RecommendationItem(
    val id: String?,
    val title: String?,
    val imageUrl: String?
)
