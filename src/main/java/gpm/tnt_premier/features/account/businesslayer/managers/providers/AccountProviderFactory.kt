/*
 * Builds the account provider for injection: GidAccountProvider when the flag reads true, and
 * AccountProvider otherwise.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.tnt_premier.features.account.flags.FeaturePremprod726
import javax.inject.Inject
import javax.inject.Provider

class AccountProviderFactory @Inject constructor() : Provider<AbstractAccountProvider> {


    val featurePremprod726 by lazy { FeaturePremprod726() }
    override fun get(): AbstractAccountProvider {
        // The flag is read on every get call, and each call returns a new provider.
        return if (featurePremprod726.value() == true) {
            GidAccountProvider()
        } else {
            AccountProvider()
        }
    }
}
