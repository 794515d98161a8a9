/*
 * Holds one onboarding configuration as Gson reads it from the JSON keys in the annotations, and
 * turns its free-form timeout string into milliseconds.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class OnboardingConfig(
    @SerializedName("onboardingId")
    val onboardingId: Int,

    @SerializedName("onboardingTitle")
    val onboardingTitle: String? = null,

    @SerializedName("timeout")
    val timeout: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("elementsParams")
    val elementsParams: List<OnboardingConfigElement>? = null
) {

    /**
     * Strips every non-digit and reads the rest as seconds, so "15s" gives 15000. A null timeout,
     * one with no digits, or a number too large for Long gives 0.
     */
    fun getTimeOutMillis(): Long {
        val digits = timeout?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0L // регулярка берёт только цифры
        return TimeUnit.SECONDS.toMillis(digits)
    }
    /**
     * Named FormType, but it also holds the picture and action type strings.
     */
    companion object FormType {
        const val FORM_TYPE_BANNER = "banner"
        const val FORM_TYPE_POPUP = "popup"

        const val PICTURE_TYPE_MOBILE = "android_app_mobile"
        const val PICTURE_TYPE_TABLET = "android_app_tablet"
        const val PICTURE_TYPE_TV = "androidTV"

        const val ACTION_TYPE_CANCEL_BUTTON = "cancelButton"

        const val ACTION_TYPE_CROSS_BUTTON_SHOWN = "crossButtonShown"

        const val ACTION_TYPE_INTERNAL_LINK = "internalLink"
    }
}
