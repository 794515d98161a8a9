/*
 * Checks the returned state, exchanges an authorization code for an OpenAuthToken and records the
 * result as the signed-in account. Subclasses supply two pieces: createParams builds the request
 * parameters, and executeCustomRequest performs the network call. The final execute fixes the
 * order of steps. First the state saved under key "state" is compared. Then the token is
 * requested. After that it is stored for config.clientId, cached user info is cleared, the id
 * token is published and the auth handler is told about the login.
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
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidAuthHandler
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.OpenAuthToken

abstract class AbstractOAuth2CodeRequest(
    val code: String,
    val state: String,
) : AbstractRequest<GidAccount>() {

    val accountStorage: IAccountStorage by lazy {
        GidServiceLocator.inject(IAccountStorage::class.java)
    }
    val cipher: GidCipher by lazy {
        GidServiceLocator.inject(GidCipher::class.java)
    }
    private val authHandler: IGidAuthHandler by lazy {
        GidServiceLocator.inject(IGidAuthHandler::class.java)
    }
    private val context: Context by lazy {
        GidServiceLocator.inject(Context::class.java)
    }
    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidSdkPreferences") }
    /**
     * Holds the expected value under key "state". execute reads it but never writes or clears it.
     */
    private val statePreferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidState") }

    val storage: GidStorage by lazy {
        GidServiceLocator.inject(GidStorage::class.java)
    }

    val appId: String by lazy { storage.appId() }
    val deviceId: String by lazy { storage.deviceId() }

    abstract fun createParams(): Map<String, String>

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    final override fun execute(): GidAccount {
        // The state returned with the code must match the one saved before the authorization started
        check(statePreferences.getString("state", null) == state) {
            context.getString(R.string.gid_error_state_check).format()
        }
        // Any exception from the state check or from this call stops execute before storage,
        // preferences or the handler are touched.
        val token = executeCustomRequest(createParams())
        // Overwrites whatever authType the response carried, so every account created here is
        // marked "public".
        token.authType = "public"
        val clientId = config.clientId
        accountStorage.addAccount(clientId)
        accountStorage.setToken(clientId, token)
        // Clears the same "gid_user_info" entry that AllAnchorUsersRequest reads. Without this,
        // that request would return user info cached for the previous token instead of fetching it
        // for this one.
        preferences.edit().putString("gid_user_info", null).apply()
        GidAccountPreferences.currentOauth2IdToken = token.idToken
        // Runs only after the token is stored and the id token published, so the handler sees the
        // new account state.
        authHandler.login(clientId)
        return GidAccount(clientId, token)
    }

    @Throws(IOException::class, JSONException::class)
    abstract fun executeCustomRequest(params: Map<String, String>): OpenAuthToken

}
