/*
 * Runs a logout: a subclass revokes the token on the server, then local state is cleared and the
 * auth handler is notified.
 */
package ru.ralveto.sdk.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.SharedPreferences

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidAuthHandler

abstract class AbstractLogoutRequest(private val phone: String, private val token: String) :
    AbstractRequest<Boolean>() {
    private val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject(IAccountStorage::class.java) }
    private val preferences: SharedPreferences by lazy {
        PrefsFactory.getOrCreate("GidSdkPreferences")
    }
    private val authHandler: IGidAuthHandler by lazy { GidServiceLocator.inject(IGidAuthHandler::class.java) }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun execute(): Boolean {
        // The call's Boolean result is ignored. Only an exception stops execute, and in that case
        // no local state is cleared.
        executeRequest(createParams(token))
        // An empty phone skips token removal, but the remaining cleanup still runs.
        if (phone.isNotEmpty()) {
            accountStorage.removeToken(phone)
        }
        //сбрасываем информацию о пользователе
        preferences.edit().putString("gid_user_info", null).apply()
        GidAccountPreferences.currentOauth2IdToken = null
        authHandler.logout()
        // Reaching this point always yields true, whatever the server reported.
        return true
    }

    @Throws(IOException::class, JSONException::class)
    abstract fun executeRequest(params: Map<String, String>): Boolean

    abstract fun createParams(accessToken: String): Map<String, String>
}
