/*
 * Launch inputs for the payment flow; most fields are nullable, but the deeplink and
 * media-auth-check flags always have values.
 */
package one.premier.handheld.presentationlayer.activities.payment

data class PaymentLauncherArguments(
    val productId: String?,
    val tariffId: String?,
    val productCodes: List<Int>?,
    val isDisablingAds: Boolean?,
    val isPlayAccessPostAuth: Boolean?,
    val isOpenedByDeeplink: Boolean,
    val forcePassMediaAuthCheck: Boolean,
)
