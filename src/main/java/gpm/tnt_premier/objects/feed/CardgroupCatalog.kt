/*
 * Maps a paged card group catalog response via Gson and exposes it as a GallerySection, reading
 * name and slug from the nested result.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

data class CardgroupCatalog (
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("has_next") val hasNext: Boolean? = null,
    @SerializedName("result") val result: ResultCardgroupCatalog
) : GallerySection {

    override val collectionName: String?
        get() = result.responseCollectionName
    override val collectionSlug: String?
        get() = result.collectionSlug
    override val list: List<*> get() {
        // Drops null items, then keeps the first item for each objectId.
        return result.items.filterNotNull().distinctBy { it.objectId }
    }
    override fun hasNext(): Boolean? {
        return hasNext
    }
}
