/*
 * Carries the application and client identifiers that Gson writes for a Sber sign-in, and passes
 * SBER to the base request type.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Request to sign in with Sber
 */
internal data class SocialAccountSberRequest(
    @SerializedName("applicationId") override val applicationId: String,
    @SerializedName("clientId") override val clientId: String
) : SocialAccountRequest(OauthServiceProvider.SBER) {

    /**
     * Lists both identifiers under the class's simple name, e.g.
     * SocialAccountSberRequest(applicationId=a, clientId=b).
     */
    override fun toString(): String {
        return "${SocialAccountSberRequest::class.java.simpleName}(applicationId=$applicationId," +
                " clientId=$clientId)"
    }
}
