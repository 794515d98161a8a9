/*
 * Holds four optional picture strings for a short, each read from the JSON key in its annotation.
 */
package gpm.tnt_premier.objects.shorts

import com.google.gson.annotations.SerializedName

data class PremsPictures(
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("logo_new") val logoNew: String? = null,
    @SerializedName("card_group") val cardGroup: String? = null,
    @SerializedName("g_hasLogo_600x600") val gHasLogo600x600: String? = null,
)
