/*
 * Holds the image references for a feed item, with each property filled by Gson from the JSON key
 * named in its annotation. Every field is a nullable String that defaults to null, so any key
 * missing from the payload leaves its property null. The two methods each return the first
 * non-null of three fields in a fixed order, or null when all three are absent.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

data class Pictures (
    @SerializedName("card_group") val cardGroup : String? = null,
    @SerializedName("banner") val banner : String? = null,
    @SerializedName("banner_landscape") val bannerLandscape : String? = null,
    @SerializedName("banner_1920x1080") val banner1920x1080 : String? = null,
    @SerializedName("banner_600x600") val banner600x600 : String? = null,

    @SerializedName("g_iconic_poster_600x600") val gIconicPoster600x600 : String? = null,
    @SerializedName("g_iconic_poster_1000x1500") val gIconicPoster1000x1500 : String? = null,
    @SerializedName("g_iconic_poster_1920x1080") val gIconicPoster1920x1080 : String? = null,
    @SerializedName("g_iconic_poster_3840x2160") val poster3840x2160 : String? = null,
    @SerializedName("g_iconic_poster_1760\u0445557") val gIconicPoster1760x557 : String? = null,

    @SerializedName("logo_new") val primaryTitleLogo : String? = null,
    @SerializedName("g_hasTitle_logo_1800x1000") val secondaryTitleLogo : String? = null,

    @SerializedName("g_iconic_background_3840x2160") val previewBackground : String? = null,

    @SerializedName("tnt_p_square") val tntPSquare: String? = null,
    @SerializedName("g_iconic_background_1000x1500") val gIconicBackground1000x1500: String? = null,
    @SerializedName("g_iconic_poster_600x800") val gIconicPoster600x800: String? = null,
    @SerializedName("g_hasLogo_600x600") val gHasLogo : String? = null
) {
    /**
     * Checks the background key, then the 3840x2160 poster, then the banner; for example, if only
     * banner is present, the banner is returned. An empty string is not null, so it ends the
     * chain.
     */
    fun getBackgroundImageForTvShow(): String? = previewBackground ?: poster3840x2160 ?: banner
    /**
     * Checks "logo_new", then the 1800x1000 title logo, then the 600x600 logo.
     */
    fun getLogo(): String? = primaryTitleLogo ?: secondaryTitleLogo ?: gHasLogo
}
