/*
 * Adapts the account manager to the marathon auth contract. The manager is resolved from the
 * injector only on first use, and both queries are forwarded to it.
 */
package one.premier.features.marathon.businesslayer.providers

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import one.premier.base.injector.Injector

class MarathonAuthStatusProvider : IMarathonAuthStatusProvider {
    private val accountManager: AccountManager by lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    // Emits Unit whenever the profile id state changes
    override fun authCompleteFlow(): Flow<Unit> {
        // Each profile id value is dropped, so collectors learn only that an emission happened,
        // not which id it was.
        return accountManager.profileIdState().map { _ -> }
    }

    override fun isAuthorized(): Boolean {
        return accountManager.isAuthorized()
    }
}
