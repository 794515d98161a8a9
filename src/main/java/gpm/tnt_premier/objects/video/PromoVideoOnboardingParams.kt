/*
 * Carries what is needed to start a promo video during onboarding: a required id and URL plus
 * optional metadata, mapped by Gson to the named JSON keys and storable through Java
 * serialization.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Параметры для запуска видео в onboarding контексте.
 */
data class PromoVideoOnboardingParams(
    @SerializedName("videoId") val videoId: String,
    @SerializedName("url") val url: String,
    @SerializedName("ageRestriction") val ageRestriction: String? = null,
    @SerializedName("tvId") val tvId: String? = null,
    @SerializedName("genres") val genres: List<String>? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("tvSlug") val tvSlug: String? = null,
    @SerializedName("viewProgressMs") val viewProgressMs: Long? = null
) : Serializable {

    companion object {
        /**
         * Java serialization checks this value on read, so changing it makes previously serialized
         * instances fail to load.
         */
        const val serialVersionUID = 3L
    }
}
