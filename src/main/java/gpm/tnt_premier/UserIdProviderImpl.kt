/*
 * Gives the ad SDK the current login, looked up through Koin on every getData call rather than
 * cached.
 */
package gpm.tnt_premier

import gpm.tnt_premier.auth.CredentialHolder
import org.koin.android.ext.android.get
import ru.renritec.adsdk.api.dataproviders.model.UserIdProvider

internal class UserIdProviderImpl(
    private val application: TntPremierApplication,
) : UserIdProvider {
    override fun getData(): String = application.get<CredentialHolder>().login
}
