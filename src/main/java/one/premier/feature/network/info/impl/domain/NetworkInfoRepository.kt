/*
 * Domain-side contract that the interactor calls to fetch network info wrapped in ApiCallResult.
 */
package one.premier.feature.network.info.impl.domain

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.network.info.impl.domain.entity.NetworkInfo

internal interface NetworkInfoRepository {
    suspend fun refresh(): ApiCallResult<NetworkInfo>
}
