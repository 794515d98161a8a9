/*
 * Builds the login Intent used when a token is requested, with the same action and extras as the
 * add-account Intent except that the create-account flag is false.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.accounts.AccountManager
import android.content.Intent
import ru.ralveto.sdk.anchor.objects.AuthenticatorParameters
import ru.ralveto.sdk.businesslayer.AbstractRequest

internal class CreateGetTokenIntentRequest(private val packageName: String, private val params: AuthenticatorParameters): AbstractRequest<Intent>() {
    override fun execute(): Intent {
        return Intent(packageName + ".OPEN_LOGIN").apply {
            putExtra("EXTRAS.AUTHENTICATOR.ACCOUNT_TYPE", params.accountType)
            putExtra("EXTRAS.AUTHENTICATOR.AUTH_TYPE", params.authTokenType)
            putExtra("EXTRAS.AUTHENTICATOR.CREATE_ACCOUNT", false)
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, params.response)
        }
    }
}
