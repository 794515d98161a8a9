/*
 * Exposes the parsed sport groups list as a gallery section.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.GallerySection

data class SportGroupsResultDto(
    @SerializedName("sportGroups") val sportGroups: List<SportGroupItemDto>
) : GallerySection {
    /**
     * Declared as Nothing?, so hasNext can only ever return null.
     */
    override fun hasNext(): Nothing? = null

    /**
     * Returns the sportGroups list object itself, with no copy made.
     */
    override val list: List<SportGroupItemDto>
        get() = sportGroups
}
