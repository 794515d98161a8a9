/*
 * Builds the intent asking an app's login screen to create a new account: the action comes from
 * the package name, e.g. "com.example" gives "com.example.OPEN_LOGIN", and extras carry account
 * type, token type and a LOGIN request type.
 */
package ru.ralveto.sdk.businesslayer

import android.accounts.AccountManager
import android.content.Intent
import ru.ralveto.sdk.objects.AuthenticatorParameters

internal class CreateAddAccountIntentRequest(
    private val packageName: String,
    private val params: AuthenticatorParameters
) : AbstractRequest<Intent>() {

    override fun execute(): Intent {
        return Intent(packageName + ".OPEN_LOGIN").apply {
            putExtra("EXTRAS.AUTHENTICATOR.ACCOUNT_TYPE", params.accountType)
            putExtra("EXTRAS.AUTHENTICATOR.AUTH_TYPE", params.authTokenType)
            putExtra("EXTRAS.AUTHENTICATOR.CREATE_ACCOUNT", true)
            // The authenticator response lets the login flow report its result back to
            // AccountManager.
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, params.response)
            putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.REQUEST_TYPE", "LOGIN")
        }
    }
}
