/*
 * Gson target for the result object, exposed to feed code as a GallerySection.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.GallerySection

data class SportChampionshipsResultDto(
    @SerializedName("name")
    val name: String,

    @SerializedName("championships")
    val sportChampionships: List<SportChampionshipItemDto>
) : GallerySection {
    /**
     * Returns the parsed championships list itself, unchanged.
     */
    override val list: List<SportChampionshipItemDto> get() = sportChampionships

    /**
     * Always returns null, declared as Nothing?.
     */
    override fun hasNext(): Nothing? = null
}
