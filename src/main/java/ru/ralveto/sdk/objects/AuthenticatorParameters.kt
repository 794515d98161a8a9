/*
 * Bundles an optional authenticator response with an account type and token type, which take
 * defaults when omitted.
 */
package ru.ralveto.sdk.objects

import android.accounts.AccountAuthenticatorResponse

data class AuthenticatorParameters(
    val response: AccountAuthenticatorResponse?,
    val accountType: String = "ru.ralveto.sdk.account",
    val authTokenType: String? = "Bearer"
)
