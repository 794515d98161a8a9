/*
 * Closed set of argument variants for opening the profile tab; being sealed, a when over it can be
 * exhaustive, and each variant is Serializable so it can travel inside ProfileData.
 */
package gpm.tnt_premier.objects.tab

import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import java.io.Serializable

sealed class ProfileTabNavArgs : Serializable{
    data class ProfileTabSubscriptionNavArgs(
        val tariffId: String? = null,
        val isAutoPay: Boolean = false,
        val screenType: DeepLinkParams.Profile.ProfileScreenType? = null
    ) : ProfileTabNavArgs()

    data class ProfileTabPromoNavArgs(
        val code: String?,
        val activate: Boolean?,
        val isAutoPay: Boolean?
    ) : ProfileTabNavArgs()

    data class AuthSsoFromWeb(
        val applicationId: String?,
        val url: String
    ) : ProfileTabNavArgs()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    data object ProfileTabAuthNavArgs : ProfileTabNavArgs()

    data object ProfileTabLogoutNavArgs : ProfileTabNavArgs()
}
