/*
 * Holds a film's bookmark state; a non-null deleteId marks it bookmarked.
 */
package gpm.tnt_premier.features.video.businesslayer.objects

data class BookmarkEntity(
    val filmId: String,
    var deleteId: String? = null
)

val BookmarkEntity.isAdded: Boolean
    get() = deleteId != null
