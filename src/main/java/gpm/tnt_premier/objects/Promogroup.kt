/*
 * One page of promo items parsed by Gson, exposed to gallery code through GallerySection.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.GallerySection

data class Promogroup(
    @SerializedName("has_next")
    val hasNext: Boolean = false,

    @SerializedName("results")
    var results: List<ResultsItemPromo?>? = null,

    @SerializedName("next")
    val next: String? = null
) : GallerySection {
    /**
     * Drops null entries on each read, and stays null when results is null.
     */
    override val list: List<ResultsItemPromo>?
        get() = results?.filterNotNull()

    override fun hasNext() = hasNext
}
