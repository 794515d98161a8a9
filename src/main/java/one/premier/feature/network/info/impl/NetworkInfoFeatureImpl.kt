/*
 * Adapts NetworkInfoInteractor to the public feature by sharing the interactor's StateFlow as its
 * own state. refresh is fire-and-forget on a background scope, while getNetworkInfo waits for a
 * non-forced refresh and then reads the current state.
 */
package one.premier.feature.network.info.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.feature.network.info.NetworkInfoFeature
import one.premier.feature.network.info.entity.NetworkInfo
import one.premier.feature.network.info.entity.NetworkInfoState
import one.premier.feature.network.info.impl.domain.NetworkInfoInteractor

internal class NetworkInfoFeatureImpl(
    private val networkInfoInteractor: NetworkInfoInteractor
) : NetworkInfoFeature {

    /**
     * SupervisorJob keeps the scope usable for later refreshes after one refresh coroutine fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val state: StateFlow<NetworkInfoState> = networkInfoInteractor.state

    init {
        // Starts loading as soon as the instance is created.
        refresh()
    }

    override fun refresh(force: Boolean) {
        scope.launch {
            networkInfoInteractor.refresh(
                force = force
            )
        }
    }

    override suspend fun getNetworkInfo(): NetworkInfo? {
        networkInfoInteractor.refresh(
            force = false
        )

        // Yields null unless the state is Content at this moment, for example after an Error.
        return (state.value as? NetworkInfoState.Content)?.networkInfo
    }
}
