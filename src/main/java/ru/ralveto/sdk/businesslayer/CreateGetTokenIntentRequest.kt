/*
 * Builds the Intent that opens the login screen of the app named by packageName. It carries the
 * account type, the auth token type and the authenticator response from params, and sets the
 * create-account extra to false.
 */
package ru.ralveto.sdk.businesslayer

import android.accounts.AccountManager
import android.content.Intent

import ru.ralveto.sdk.objects.AuthenticatorParameters

internal class CreateGetTokenIntentRequest(
    private val packageName: String,
    private val params: AuthenticatorParameters
) : AbstractRequest<Intent>() {

    override fun execute(): Intent {
        // The action is the package name plus the suffix, so "com.example" becomes
        // "com.example.OPEN_LOGIN".
        return Intent(packageName + LOGIN_INTENT_SUFFIX).apply {
            putExtra("EXTRAS.AUTHENTICATOR.ACCOUNT_TYPE", params.accountType)
            putExtra("EXTRAS.AUTHENTICATOR.AUTH_TYPE", params.authTokenType)
            putExtra("EXTRAS.AUTHENTICATOR.CREATE_ACCOUNT", false)
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, params.response)
        }
    }

    companion object {
        private const val LOGIN_INTENT_SUFFIX = ".OPEN_LOGIN"
    }
}
