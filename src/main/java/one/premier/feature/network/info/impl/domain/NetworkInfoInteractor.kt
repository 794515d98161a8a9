/*
 * Holds the app-wide network-info state and fills it from the repository. Callers observe state
 * and call refresh. A repository success becomes Content, and a repository failure becomes Error.
 * Once Content is present, plain refresh calls are no-ops. Error does not block a later non-forced
 * refresh, so a retry goes to the network.
 */
package one.premier.feature.network.info.impl.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import one.premier.base.singleflight.SingleFlight
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.network.info.entity.NetworkInfo
import one.premier.feature.network.info.entity.NetworkInfoState

internal class NetworkInfoInteractor(private val networkInfoRepository: NetworkInfoRepository) {
    /**
     * Starts as Loading and stays there until the first refresh completes.
     */
    private val mutableState = MutableStateFlow<NetworkInfoState>(NetworkInfoState.Loading)
    private val singleFlight = SingleFlight<Unit>()

    val state: StateFlow<NetworkInfoState> = mutableState.asStateFlow()

    suspend fun refresh(force: Boolean = false) {
        // Skips the network only when Content is cached. From Loading or Error the call proceeds,
        // and force=true always proceeds.
        if (!force && mutableState.value is NetworkInfoState.Content) return
        // Concurrent callers share one in-flight request
        singleFlight.run {
            // Maps the domain NetworkInfo into the public entity and keeps the whole Failure
            // inside Error for callers to inspect.
            mutableState.value = when (val result = networkInfoRepository.refresh()) {
                is ApiCallResult.Success -> NetworkInfoState.Content(NetworkInfo(result.data.clientIp))
                is ApiCallResult.Failure -> NetworkInfoState.Error(result)
            }
        }
    }
}
