/*
 * Gson-mapped click on one onboarding UI element, with an optional pressed flag and an optional
 * list of per-button actions.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingClickElement(
    @SerializedName("uiElementId") val uiElementId: Int,
    @SerializedName("isPressed") val isPressed: Boolean? = null,
    @SerializedName("actions") val actions: List<OnboardingClickElementAction>? = null
)
