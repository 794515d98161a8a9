/*
 * Holds per-launch player settings for Gson and Java serialization. By default it asks whether to
 * continue playback and has no promo onboarding.
 */
package one.premier.features.player.data.content

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.video.PromoVideoOnboardingParams

import java.io.Serializable

data class MediaLaunchOptions(
    @SerializedName("askContinuePlay")
    val askContinuePlay: Boolean = true,
    @SerializedName("promoVideoOnboardingParams")
    val promoVideoOnboardingParams: PromoVideoOnboardingParams? = null
): Serializable {
    companion object {
        /**
         * Fixes the stream version so deserialization compares against this value.
         */
        private const val serialVersionUID = 1L
    }
}
