package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName

// Запрос-событие
data class OnboardingClickRequest(
    @SerializedName("onboardingId")
    val onboardingId: Int,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("elements")
    val elements: List<OnboardingClickElement>? = null
)
