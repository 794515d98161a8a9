/*
 * Wraps the JSON "games" array as a gallery section, and that list may be null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.GallerySection

data class SportMainBanners(
    @SerializedName("games") val sportMainBannerGames: List<SportMainBannerGame>?
) : GallerySection {
    /**
     * As in SportGroupsResultDto, hasNext always yields null.
     */
    override fun hasNext(): Nothing? = null

    /**
     * Passes sportMainBannerGames straight through, even when it is null.
     */
    override val list: List<SportMainBannerGame>?
        get() = sportMainBannerGames
}
