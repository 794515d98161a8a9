/*
 * Models the network info lifecycle: loaded content, a failed API call result, or loading in
 * progress.
 */
package one.premier.feature.network.info.entity

import one.premier.core.network.entity.ApiCallResult

sealed class NetworkInfoState {

    data class Content(
        val networkInfo: NetworkInfo,
    ) : NetworkInfoState()

    data class Error(
        val error: ApiCallResult.Failure
    ) : NetworkInfoState()

    data object Loading : NetworkInfoState()
}
