/*
 * Keeps one anonymous token and its expiry time in its own SharedPreferences file, which
 * PrefsFactory opens lazily on first use. put writes both values in one edit, get rebuilds an
 * AnonymToken from them, and clear wipes the whole file.
 */
package ru.ralveto.sdk.datalayer

import android.annotation.SuppressLint
import android.content.SharedPreferences
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.objects.AnonymToken

@SuppressLint("ApplySharedPref")
internal class AnonymTokenStorage {
    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate(PREFERENCES_NAME) }

    fun clear() {
        preferences.edit().apply {
            clear()
            apply()
        }
    }

    fun get(): AnonymToken? {
        val token = preferences.getString(KEY_TOKEN, null) ?: return null
        val expiredAt = preferences.getLong(KEY_EXPIRED_AT, 0L)
        // Zero is the read default, so a missing expiry, or one stored as 0, makes the token read
        // as absent.
        if (expiredAt == 0L) {
            return null
        }

        return AnonymToken(
            token = token,
            expiredAt = expiredAt
        )
    }

    fun put(token: AnonymToken) {
        preferences.edit().apply {
            putString(KEY_TOKEN, token.token)
            putLong(KEY_EXPIRED_AT, token.expiredAt)
            apply()
        }
    }

    companion object {
        private const val PREFERENCES_NAME: String = "AnonymTokenStorage"
        private const val KEY_TOKEN: String = "ANONYM_TOKEN_STORAGE.TOKEN"
        private const val KEY_EXPIRED_AT: String = "ANONYM_TOKEN_STORAGE.EXPIRED_AT"
    }
}
