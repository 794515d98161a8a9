/*
 * Reads the language code of the first locale in the app's resource configuration and stores it in
 * a field that a lazy block fills on first evaluation.
 */
package appinfo

import android.content.Context
import identity.DeviceIdProvider
import identity.SessionProvider

class AppContextInfo(
    private val appContext: Context,
    private val deviceIdProvider: DeviceIdProvider,
    private val sessionProvider: SessionProvider
) {

    private val lazyValue = lazy { language = readLanguage() }

    private var language = ""

    private fun readLanguage(): String {
        val locales = appContext.getResources().getConfiguration().getLocales()
        val res: String
        // An empty locale list yields "UNKNOWN"; otherwise the first, highest-priority locale
        // gives its language code, for example "en" for en-US.
        if (locales.isEmpty) {
            res = "UNKNOWN"
        } else {
            res = locales[0].getLanguage()
        }
        return res
    }
}
