/*
 * Describes one promo button: its action id, name, URL, action type and sort order, all optional
 * and mapped by Gson. It is Serializable so that it can be nested inside the Serializable
 * PromoVideo.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import java.io.Serializable

data class PromoButton(
    @SerializedName("actionId")
    val actionId: Int? = null,
    @SerializedName("actionName")
    val actionName: String? = null,
    @SerializedName("actionUrl")
    val actionUrl: String? = null,
    @SerializedName("actionType")
    val actionType: OnboardingActionType? = null,
    @SerializedName("sortOrder")
    val sortOrder: Int? = null
) : Serializable {
    companion object {
        /**
         * This public constant has the same value, 3L, as the one in PromoVideo.
         */
        @Deprecated("SerialVersionUID от группового онбординга.")
        const val serialVersionUID = 3L
    }
}
