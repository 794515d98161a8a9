/*
 * Gson wrapper whose result array holds each returned onboarding config.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingResponse(
    @SerializedName("result")
    val result: List<OnboardingConfig>
)
