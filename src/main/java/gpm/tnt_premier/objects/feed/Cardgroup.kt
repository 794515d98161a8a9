package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

/**
 * Holds one page of card results together with its paging links and serves it as a GallerySection.
 * The collection name comes from the first result, and the slug comes from the separate
 * _resultCollectionSlug field.
 */
data class Cardgroup(
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("has_next")
    val hasNext: Boolean? = null,
    @SerializedName("results")
    var results: List<ResultsItemCardgroup?>,
    @SerializedName("_resultCollectionSlug")
    val resultCollectionSlug: String? = null,
) : GallerySection {

    override val collectionName: String?
        get() = results.firstOrNull()?.collectionName

    override val collectionSlug: String?
        get() = resultCollectionSlug

    override val list: List<ResultsItemCardgroup>
        get() {
            // The set is rebuilt on each read. Set.add returns false for an objectId already seen,
            // so only the first item for each id is kept, and that includes a null id.
            val ids = mutableSetOf<Int?>()
            return results.filterNotNull()
                .filter { ids.add(it.objectId) }
        }

    override fun hasNext(): Boolean? {
        return hasNext
    }

}
