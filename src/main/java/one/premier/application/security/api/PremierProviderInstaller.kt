package one.premier.application.security.api

import android.content.Context

/**
 * Brings the device's security provider up to date before the app makes network calls.
 */
interface PremierProviderInstaller {
    fun installIfNeeded(context: Context)
}
