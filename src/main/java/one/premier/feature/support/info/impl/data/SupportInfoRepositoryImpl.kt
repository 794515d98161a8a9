/*
 * Fetches the latest client config on the IO dispatcher and returns its support section as an
 * ApiCallResult of SupportInfo. The name from the config name repository fills the platform path
 * segment, apiCallHandler wraps the call in a result, and map converts that result's payload
 * through the converter.
 */
package one.premier.feature.support.info.impl.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.map
import one.premier.feature.support.info.entity.SupportInfo
import one.premier.feature.support.info.impl.data.network.SupportInfoApi
import one.premier.feature.support.info.impl.domain.SupportInfoConfigNameRepository
import one.premier.feature.support.info.impl.domain.SupportInfoRepository

internal class SupportInfoRepositoryImpl(
    private val api: SupportInfoApi,
    private val configNameRepository: SupportInfoConfigNameRepository,
    private val converter: SupportInfoConfigDtoToSupportInfoConverter,
    private val apiCallHandler: ApiCallHandler,
) : SupportInfoRepository {

    override suspend fun getSupportInfo(): ApiCallResult<SupportInfo?> =
        withContext(Dispatchers.IO) {
            apiCallHandler {
                api.getSupportInfoConfig(configNameRepository.configName)
            }.map { configDto ->
                converter.convert(configDto.extraParams?.supportInfo)
            }
        }
}
