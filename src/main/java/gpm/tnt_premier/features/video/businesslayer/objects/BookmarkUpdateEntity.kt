/*
 * Events published on bookmark changes: Add and Delete carry the affected item's entity, while
 * Initial carries an empty id and no entity.
 */
package gpm.tnt_premier.features.video.businesslayer.objects

sealed class BookmarkUpdateEntity(val id: String, val bookmarkEntity: BookmarkEntity? = null) {
    class Add(id: String, bookmarkEntity: BookmarkEntity) : BookmarkUpdateEntity(id, bookmarkEntity)
    class Delete(id: String, val deletedId: String, bookmarkEntity: BookmarkEntity) : BookmarkUpdateEntity(id, bookmarkEntity)
    data object Initial : BookmarkUpdateEntity("")
}
