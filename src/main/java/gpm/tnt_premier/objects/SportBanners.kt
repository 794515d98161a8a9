/*
 * Wraps the parsed games array as a GallerySection whose list returns those games and whose
 * hasNext always yields null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.GallerySection

data class SportBanners(
    @SerializedName("games") val sportBannerGames: List<SportBannerGame>
) : GallerySection {
    override fun hasNext() = null

    override val list get() = sportBannerGames
}
