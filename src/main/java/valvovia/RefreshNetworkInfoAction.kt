package valvovia

import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.getOrThrow
import one.premier.feature.network.info.entity.NetworkInfo
import one.premier.feature.network.info.entity.NetworkInfoState
import one.premier.feature.network.info.impl.domain.NetworkInfoInteractor
import one.premier.feature.network.info.impl.logger
import one.premier.core.network.entity.log

/**
 * Refresh [NetworkInfo].
 *
 * Publishes the loading state, refreshes network info from the repository
 * and publishes the content or error state.
 *
 * @param interactor [NetworkInfoInteractor].
 */
internal object RefreshNetworkInfoAction {

    suspend operator fun invoke(interactor: NetworkInfoInteractor) {
        // Loading is published before the request so observers see progress, and it stays until
        // the refresh returns.
        interactor.mutableState.value = NetworkInfoState.Loading
        val state = when (val result = interactor.repository.refresh()) {
            is ApiCallResult.Success -> {
                NetworkInfoState.Content(NetworkInfo(result.getOrThrow().clientIp))
            }
            is ApiCallResult.Failure -> {
                // Failures are logged and then published as an Error state rather than rethrown.
                result.error.log(logger)
                NetworkInfoState.Error(result)
            }
        }
        // If refresh throws instead of returning Failure, this assignment is not reached.
        interactor.mutableState.value = state
    }
}
