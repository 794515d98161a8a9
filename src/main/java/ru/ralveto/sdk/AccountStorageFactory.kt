/*
 * Builds an IAccountStorage that keeps the signed-in phone number and auth token in one
 * SharedPreferences file. The token is stored in its string form and rebuilt on read. The file is
 * opened lazily through the service locator on first use, and every storage object returned shares
 * it.
 */
package ru.ralveto.sdk

import android.content.SharedPreferences
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.OpenAuthToken
import org.json.JSONException

class AccountStorageFactory {

    private val prefsFactory: PrefsFactory by lazy {
        GidServiceLocator.inject(PrefsFactory::class.java)
    }

    private val preferences: SharedPreferences by lazy {
        prefsFactory.create(PREFERENCES_NAME)
    }

    fun createDefaultStorage(): IAccountStorage {

        // Each call returns a new anonymous object, but all of them read and write the same
        // preferences.
        return object : IAccountStorage {

            override fun putPhone(phone: String) {
                preferences.edit().putString(KEY_PHONE, phone).apply()
            }

            override fun getPhone(): String? {

                return preferences.getString(KEY_PHONE, null)
            }

            override fun put(token: OpenAuthToken) {

                preferences.edit().putString(KEY_TOKEN, token.toString()).apply()
            }

            @Throws(JSONException::class)
            override fun get(): OpenAuthToken? {

                // A missing key and an empty stored string both give null without any parsing.
                // Other text goes to OpenAuthToken.fromString, and its JSONException reaches the
                // caller.
                val tokenString = preferences.getString(KEY_TOKEN, "")

                return if (tokenString.isNullOrEmpty()) {
                    null
                } else {
                    OpenAuthToken.fromString(tokenString)
                }
            }

            override fun clear() {

                // Writing null through SharedPreferences.Editor removes the key, so both entries
                // are dropped in one asynchronous apply.
                preferences.edit().putString(KEY_TOKEN, null).putString(KEY_PHONE, null).apply()
            }
        }
    }

    companion object {

        const val KEY_TOKEN = "token"
        const val KEY_PHONE = "phone"

        const val PREFERENCES_NAME = "accountPreferences"
    }
}
