/*
 * Gson-mapped onboarding button action keyed by a required buttonIndex, with optional go-to-site
 * title, URL and type that default to null.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingAction(
    @SerializedName("buttonIndex") val buttonIndex: Int,
    @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String? = null,
    @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String? = null,
    @SerializedName("type") val type: String? = null,
) : Serializable
