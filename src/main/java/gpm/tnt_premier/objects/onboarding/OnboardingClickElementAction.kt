/*
 * Pressed state of one button, picked by buttonIndex, inside an element click's actions.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingClickElementAction(
    @SerializedName("buttonIndex") val buttonIndex: Int,
    @SerializedName("isPressed") val isPressed: Boolean? = null,
)
