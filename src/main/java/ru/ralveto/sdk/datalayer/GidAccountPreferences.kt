/*
 * Keeps SDK flags about the account-list permission, the chosen ID token and earlier database use
 * in one SharedPreferences store, which PrefsFactory creates on first access. Property getters
 * read the store directly. Setters write through androidx edit, which applies asynchronously. The
 * database-use flag is instead read and written inside a coroutine on the IO dispatcher.
 */
package ru.ralveto.sdk.datalayer

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.ralveto.sdk.PrefsFactory

object GidAccountPreferences {
    /**
     * Shared IO scope for getDbStorageUsed and setDbStorageUsed. Launched jobs run off the
     * caller's thread, so the callback passed to getDbStorageUsed is invoked on an IO worker
     * thread, not on the thread that called it.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /** Название хранилища настроек */
    private const val PREFERENCES_NAME = "GidAccountPreferences"

    /**
     * Ключ для параметра, отвечающего за разрешено ли получение списка аккаунтов
     */
    private const val KEY_ACCOUNTS_PERMISSION_GRANTED = "accounts_permission_granted"

    /** Текущая выбранная авторизация */
    private const val KEY_CURRENT_OAUTH2_ID_TOKEN = "current_oauth2_account_name"

    /** Была использована база для хранения данных */
    private const val KEY_DB_STORAGE_USED_BEFORE = "db_storage_used_before"

    /** Пользователь отказал в разрешении на получение списка аккаунтов */
    private const val KEY_ACCOUNTS_PERMISSION_REJECTED = "accounts_permission_rejected"

    /**
     * Разрешено ли получение списка аккаунтов
     */
    var accountsPermissionGranted: Boolean
        get() {

            return getPreferences().getBoolean(KEY_ACCOUNTS_PERMISSION_GRANTED, false)
        }
        set(value) {
            getPreferences().edit {
                putBoolean(
                    KEY_ACCOUNTS_PERMISSION_GRANTED, value
                )
            }
        }

    /**
     * Была использована база для хранения данных
     */
    fun getDbStorageUsed(callback: (Boolean)->(Unit)) {
        scope.launch {
            val result = getPreferences().getBoolean(KEY_DB_STORAGE_USED_BEFORE, false)
            callback(result)
        }
    }

    /**
     * Пользователь отказал в разрешении на получение списка аккаунтов
     */
    var accountsPermissionRejected: Boolean
        get() = getPreferences().getBoolean(KEY_ACCOUNTS_PERMISSION_REJECTED, false)
        set(value) {
            getPreferences().edit { putBoolean(KEY_ACCOUNTS_PERMISSION_REJECTED, value) }
        }


    /**
     * Passing null to putString removes the key, so the getter returns null again.
     */
    var currentOauth2IdToken: String?
        get() = getPreferences().getString(KEY_CURRENT_OAUTH2_ID_TOKEN, null)
        set(idToken) = getPreferences().edit { putString(KEY_CURRENT_OAUTH2_ID_TOKEN, idToken) }


    /**
     * True once the user has answered either way. False only while both flags are still at their
     * default of false.
     */
    fun isAccountsPermissionRequested(): Boolean {
        return accountsPermissionGranted || accountsPermissionRejected
    }

    @SuppressLint("ApplySharedPref")
    fun setDbStorageUsed(value: Boolean) {
        scope.launch {
            val preferences = getPreferences()
            preferences.edit {
                putBoolean(KEY_DB_STORAGE_USED_BEFORE, value)
            }
        }
    }

    /**
     * The store is created through PrefsFactory on the first call to any accessor and is reused
     * after that.
     */
    private fun getPreferences() = preferencesLazy.value

    private val preferencesLazy = lazy {
        PrefsFactory.getOrCreate(PREFERENCES_NAME)
    }

}
