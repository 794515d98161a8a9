/*
 * Feed section contract; name and slug default to null unless overridden.
 */
package gpm.tnt_premier.objects.feed

interface GallerySection {
    val list: List<*>?
    fun hasNext(): Boolean?
    val collectionName: String?
        get() = null
    val collectionSlug: String?
        get() = null
}
