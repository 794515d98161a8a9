/*
 * Completes an authorization-code login. It checks the returned state against the one saved
 * earlier, then lets a subclass exchange the code for a token. Finally it stores the account and
 * token and notifies the auth handler. Subclasses supply only createParams and executeRequest,
 * while execute fixes the order of checks and side effects around them.
 */
package ru.ralveto.sdk.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.content.SharedPreferences

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidAuthHandler
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.OpenAuthToken

abstract class AbstractAuthCodeRequest(
    val code: String,
    val state: String,
    private val authType: String
) : AbstractRequest<GidAccount>() {
    /**
     * Collaborators are resolved lazily from GidServiceLocator, so they must be registered before
     * execute first runs.
     */
    private val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject(IAccountStorage::class.java) }
    val storage: GidStorage by lazy { GidServiceLocator.inject(GidStorage::class.java) }
    private val authHandler: IGidAuthHandler by lazy { GidServiceLocator.inject(IGidAuthHandler::class.java) }
    private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }
    private val statePreferences: SharedPreferences by lazy {
        PrefsFactory.getOrCreate("GidState")
    }
    private val preferences: SharedPreferences by lazy {
        PrefsFactory.getOrCreate("GidSdkPreferences")
    }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun execute(): GidAccount {
        // Anchor-to-anchor logins keep their state under a separate key, so the two flows do not
        // overwrite each other's saved state.
        val paramsKey = if (authType == "anchor-to-anchor") "state_anchor" else "state"
        // A missing saved state reads as null and also fails the check. error throws
        // IllegalStateException before any network call is made.
        if (statePreferences.getString(paramsKey, null) != state) {
            error(context.getString(R.string.gid_error_state_check).format())
        }
        val clientId = config.clientId

        val oauth2Token: OpenAuthToken = executeRequest(createParams()).apply {
            this.authType = this@AbstractAuthCodeRequest.authType
        }
        // The account is stored before its token, and both are stored before login is signalled,
        // so the handler runs with the token already persisted.
        accountStorage.addAccount(clientId)
        accountStorage.setToken(clientId, oauth2Token)
        //сбрасываем информацию о пользователе
        preferences.edit().putString("gid_user_info", null).apply()
        // Only "public" logins keep the id token in memory, and other auth types leave the current
        // value untouched.
        if(authType == "public") {
            GidAccountPreferences.currentOauth2IdToken = oauth2Token.idToken
        }
        authHandler.login(clientId)
        return GidAccount(clientId, oauth2Token)
    }

    @Throws(IOException::class, JSONException::class)
    abstract fun executeRequest(params: Map<String, String>): OpenAuthToken

    @Throws(IOException::class, JSONException::class)
    abstract fun createParams(): Map<String, String>
}
