/*
 * Returns Settings backed by the private SharedPreferences file of the given name, so callers
 * passing the same name share data.
 */
package com.misavel.prevention

import android.content.Context
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

object SettingsFactory {
    fun createSettings(appContext: AppContextHolder, name: String): Settings =
        SharedPreferencesSettings(appContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE))
}
