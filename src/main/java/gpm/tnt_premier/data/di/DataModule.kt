/*
 * Toothpick module binding one private SharedPreferences file per qualifier annotation class.
 */
package gpm.tnt_premier.data.di

import android.content.Context
import android.content.SharedPreferences
import gpm.tnt_premier.data.prefs.PrefsMetrica

class DataModule : toothpick.config.Module {

    constructor(context: Context) {
        // Property initializers run before this body, so the map below is already filled;
        // PrefsMetrica binds to file prefs_metrica.
        prefsNamesByQualifier.forEach { (qualifier, name) ->
            bind(SharedPreferences::class.java).withName(qualifier).toInstance(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }

    private val prefsNamesByQualifier: Map<Class<PrefsMetrica>, String> =
        mapOf(PrefsMetrica::class.java to "prefs_metrica")
}
