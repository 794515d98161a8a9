/*
 * Streams account network info on the caller's scope and hands each state to a callback.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.feature.network.info.entity.NetworkInfoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector

class GetNetworkInfoUseCase(val scope: CoroutineScope) {
    /**
     * Resolved on the first execute call, not at construction.
     */
    private val accountManager: AccountManager by lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    fun execute(callback: (NetworkInfoState) -> Unit) {
        // Each call launches a separate collection, which runs until the flow completes or the
        // scope is cancelled.
        scope.launch {
            accountManager.networkInfo()
                .collect(NetworkInfoCollector(callback))
        }
    }
}
