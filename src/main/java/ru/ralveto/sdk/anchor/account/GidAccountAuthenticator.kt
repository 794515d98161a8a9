/*
 * Connects the SDK to Android's AccountManager as an account authenticator. addAccount always
 * returns a bundle holding an Intent for the SDK login screen, which AccountManager then launches.
 * getAuthToken does the same only when no cached token exists, and otherwise returns the cached
 * token directly. The request's AccountAuthenticatorResponse travels inside the Intent so the
 * screen can report the outcome. Editing properties, confirming credentials and updating
 * credentials are unsupported and yield null.
 */
package ru.ralveto.sdk.anchor.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.anchor.createAddAccountIntent
import ru.ralveto.sdk.anchor.createGetAuthTokenIntent
import ru.ralveto.sdk.anchor.objects.AuthenticatorParameters

internal class GidAccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {
    /**
     * Returning null here means property editing offers no screen for this account type.
     */
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle {
        // The response is kept so the login screen can finish this pending AccountManager call
        // later.
        val params = AuthenticatorParameters(
            response = response,
            accountType = accountType,
            authTokenType = authTokenType
        )
        val bundle = Bundle()
        val intent = GidSdk.createAddAccountIntent(context.packageName, params)
        // A KEY_INTENT result tells AccountManager to start that activity instead of expecting an
        // account back immediately.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)

        return bundle
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? = null

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {

        val accountManager = AccountManager.get(context)
        // peekAuthToken reads only AccountManager's cache, so this lookup does not call back into
        // getAuthToken.
        val authToken = accountManager.peekAuthToken(account, authTokenType)

        // Both a non-empty cached token and a non-null account must be present; a null account or
        // a missing or empty token sends the caller through login instead.
        if (!authToken.isNullOrEmpty() && account != null) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken)
            return result
        }

        // Unlike addAccount, no account type is passed on to the login Intent here.
        val params = AuthenticatorParameters(
            response = response,
            accountType = null,
            authTokenType = authTokenType
        )
        val bundle = Bundle()
        val intent = GidSdk.createGetAuthTokenIntent(context.packageName, params)
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)

        return bundle
    }

    /**
     * The label shown for a token type is the token type string itself.
     */
    override fun getAuthTokenLabel(authTokenType: String): String = authTokenType

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    /**
     * Always reports no features, so AccountManager queries that require features never match
     * these accounts.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<String>?) =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
