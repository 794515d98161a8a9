package ru.evtatia.sdk.auth.api.account.socialAccount.method

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Base of the sign-in-with-provider requests; oauthService tells which provider's request this is.
 */
internal abstract class SocialAccountRequest(val oauthService: OauthServiceProvider) {
    abstract val applicationId: String
    abstract val clientId: String
}
