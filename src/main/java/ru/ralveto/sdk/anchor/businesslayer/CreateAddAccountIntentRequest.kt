/*
 * Builds the Intent that opens the login screen for adding an account: its action is the package
 * name plus .OPEN_LOGIN, and its extras carry the account type, token type, a create-account flag
 * of true and the AccountManager response.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.accounts.AccountManager
import android.content.Intent
import ru.ralveto.sdk.anchor.objects.AuthenticatorParameters
import ru.ralveto.sdk.businesslayer.AbstractRequest

internal class CreateAddAccountIntentRequest(private val packageName: String, private val params: AuthenticatorParameters): AbstractRequest<Intent>() {
    override fun execute(): Intent {
        return Intent(packageName + ".OPEN_LOGIN").apply {
            putExtra("EXTRAS.AUTHENTICATOR.ACCOUNT_TYPE", params.accountType)
            putExtra("EXTRAS.AUTHENTICATOR.AUTH_TYPE", params.authTokenType)
            putExtra("EXTRAS.AUTHENTICATOR.CREATE_ACCOUNT", true)
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, params.response)
        }
    }
}
