/*
 * Carries what is needed to fetch and show one onboarding promo video: the ids of the onboarding
 * and its element, an optional campaign and video id, the skip and primary buttons, and an
 * optional skip delay in seconds. The two PromoButton values are required and are Serializable
 * themselves, so the whole object can be serialized as one unit.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigCampaign
import java.io.Serializable

/**
 * Класс содержащий в себе данные для получения и отображения промо ролика
 */
data class PromoVideo(
    @SerializedName("onboardingId")
    val onboardingId: Int,
    @SerializedName("onboardingName")
    val onboardingName: String,
    @SerializedName("elementId")
    val elementId: Int,
    @SerializedName("campaign")
    val campaign: OnboardingConfigCampaign? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("skipButton")
    val skipButton: PromoButton,
    @SerializedName("primaryButton")
    val primaryButton: PromoButton,
    @SerializedName("isPrimaryButtonAnalyticsSend")
    val isPrimaryButtonAnalyticsSend: Boolean = false,
    @SerializedName("skipDelaySeconds")
    val skipDelaySeconds: Long? = null
) : Serializable {
    /**
     * Java serialization checks this fixed version, 3L, against data that was serialized earlier.
     */
    companion object {
        @Deprecated("SerialVersionUID от группового онбординга.")
        const val serialVersionUID = 3L
    }
}
