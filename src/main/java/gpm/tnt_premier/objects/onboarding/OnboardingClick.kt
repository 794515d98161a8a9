/*
 * Gson-mapped onboarding click for one onboarding id, with an optional finished flag.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingClick(
    @SerializedName("onboardingId") val onboardingId: Int,
    @SerializedName("isFinished") val isFinished: Boolean? = null
)
