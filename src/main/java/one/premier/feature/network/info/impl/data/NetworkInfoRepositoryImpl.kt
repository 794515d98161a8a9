/*
 * Fetches network info from the API on the IO dispatcher, with ApiCallHandler wrapping the call so
 * the caller receives an ApiCallResult instead of the raw response.
 */
package one.premier.feature.network.info.impl.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.network.info.impl.data.network.NetworkInfoApi
import one.premier.feature.network.info.impl.domain.NetworkInfoRepository
import one.premier.feature.network.info.impl.domain.entity.NetworkInfo

internal class NetworkInfoRepositoryImpl(
    private val api: NetworkInfoApi,
    private val apiCallHandler: ApiCallHandler
) : NetworkInfoRepository {

    override suspend fun refresh(): ApiCallResult<NetworkInfo> = withContext(Dispatchers.IO) {
        apiCallHandler {
            // Only clientIp is carried from the response into the domain NetworkInfo.
            api.getNetworkInfo().let { NetworkInfo(clientIp = it.clientIp) }
        }
    }
}
