/*
 * Plugs the SDK into Android's AccountManager as an account authenticator. Adding an account
 * always answers with an intent built by GidSdk. Token requests either return a token already
 * cached in AccountManager or fall back to another GidSdk intent so the app can obtain one. The
 * remaining operations return constant answers or null.
 */
package ru.ralveto.sdk.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.objects.AuthenticatorParameters

class GidAccountAuthenticator(
    private val context: Context
) : AbstractAccountAuthenticator(context) {

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle {
        // Missing account or token types fall back to the SDK's own account type and "Bearer".
        val authenticatorParameters =
            AuthenticatorParameters(
                response,
                accountType ?: "ru.ralveto.sdk.account",
                authTokenType ?: "Bearer"
            )

        // Returning KEY_INTENT instead of account data tells AccountManager to launch that intent
        // for the caller.
        return Bundle().apply {
            putParcelable(
                AccountManager.KEY_INTENT,
                GidSdk.createAddAccountIntent(context.packageName, authenticatorParameters)
            )
        }
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        // peekAuthToken only reads the token cached for this account and type, and it starts no
        // refresh.
        val accessToken = AccountManager.get(context)
            .peekAuthToken(account, authTokenType)

        // A null or empty cached token, or a null account, sends the caller into the SDK's token
        // flow. The account type passed on is always the SDK's own, not account.type.
        return if (accessToken.isNullOrEmpty() || account == null) {
            val authenticatorParameters =
                AuthenticatorParameters(
                    response,
                    "ru.ralveto.sdk.account",
                    authTokenType ?: "Bearer"
                )

            Bundle().apply {
                putParcelable(
                    AccountManager.KEY_INTENT,
                    GidSdk.createGetAuthTokenIntent(context.packageName, authenticatorParameters)
                )
            }
        } else {
            // On the cached path, the token goes back directly with the account's name and type,
            // the result AccountManager expects for a completed request.
            Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                putString(AccountManager.KEY_AUTHTOKEN, accessToken)
            }
        }
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<String>?
    ): Bundle {
        val result = Bundle()
        // Every feature query is answered as unsupported, whatever account or features are asked
        // about.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? {
        return null
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        return null
    }

    /**
     * The label shown for a token type is simply the type string itself.
     */
    override fun getAuthTokenLabel(authTokenType: String): String {
        return authTokenType
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? {
        return null
    }

}
