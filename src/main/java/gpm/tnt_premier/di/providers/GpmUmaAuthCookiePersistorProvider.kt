/*
 * Ties the shared-preferences cookie persistor to the file named GpmUmaCookiePersistence and needs
 * only an injected Context.
 */
package gpm.tnt_premier.di.providers

import android.content.Context
import javax.inject.Inject

class GpmUmaAuthCookiePersistorProvider @Inject constructor(context: Context) : CookiePersistorSharedPrefProvider(context) {
    override val cookiePersistenceName: String
        get() = "GpmUmaCookiePersistence"
}
