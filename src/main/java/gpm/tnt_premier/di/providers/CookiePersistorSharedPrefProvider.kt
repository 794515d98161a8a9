/*
 * Supplies a cookie persistor over a private SharedPreferences file whose name each subclass
 * picks, and builds a new persistor on every get() call.
 */
package gpm.tnt_premier.di.providers

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import javax.inject.Provider

abstract class CookiePersistorSharedPrefProvider(
    private val context: Context
) : Provider<SharedPrefsCookiePersistor> {

    /**
     * Subclasses that return the same name read and write one cookie file.
     */
    abstract val cookiePersistenceName: String

    override fun get(): SharedPrefsCookiePersistor {
        return SharedPrefsCookiePersistor(context.getSharedPreferences(cookiePersistenceName, Context.MODE_PRIVATE))
    }
}
