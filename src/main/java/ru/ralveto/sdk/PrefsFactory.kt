/*
 * Hands out SharedPreferences instances cached by a name prefixed with the app's package name. A
 * cache miss creates the instance through GidSharedPreferences, using the context and the secret
 * that GidServiceLocator supplies.
 */
package ru.ralveto.sdk

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.annotation.RequiresApi

import ru.ralveto.sdk.datalayer.GidSharedPreferences
import ru.ralveto.sdk.datalayer.ISecretProvider

internal object PrefsFactory {

    private val prefsMap: MutableMap<String, SharedPreferences> = mutableMapOf()

    private val context: Context by GidServiceLocator.inject()

    private val secretProvider: ISecretProvider by GidServiceLocator.inject()

    @RequiresApi(Build.VERSION_CODES.M)
    fun getOrCreate(prefsName: String): SharedPreferences {
        // The package-name prefix keeps the cache key distinct per app.
        val fullPrefsName = "${context.packageName}:$prefsName}"
        return prefsMap.getOrPut(fullPrefsName) { create(fullPrefsName) }
    }

    /**
     * The secret is fetched only when a name is first requested; later calls reuse the cached
     * instance.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun create(prefsName: String): SharedPreferences =
        GidSharedPreferences.create(context, prefsName, secretProvider.getSecret())
}
