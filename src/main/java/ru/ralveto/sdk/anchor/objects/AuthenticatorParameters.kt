/*
 * Carries a nullable authenticator response plus account type and auth token type, both null by
 * default.
 */
package ru.ralveto.sdk.anchor.objects

import android.accounts.AccountAuthenticatorResponse

data class AuthenticatorParameters(
    val response: AccountAuthenticatorResponse?,
    val accountType: String? = null,
    val authTokenType: String? = null,
)
