/*
 * Implements PremierProviderInstaller by delegating to Google Play services' ProviderInstaller,
 * which updates the security provider and can throw when Play services is unavailable.
 */
package one.premier.application.security

import android.content.Context
import com.google.android.gms.security.ProviderInstaller
import one.premier.application.security.api.PremierProviderInstaller

class PremierProviderInstallerImpl : PremierProviderInstaller {

    override fun installIfNeeded(context: Context) {
        ProviderInstaller.installIfNeeded(context)
    }
}
