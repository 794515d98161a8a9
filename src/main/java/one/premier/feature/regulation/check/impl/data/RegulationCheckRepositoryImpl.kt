/*
 * Performs the regulation check on the IO dispatcher. It reads the app version code from config
 * and sends it as a header in the POST request. It then converts the response into a status. The
 * api call handler wraps this whole sequence and yields an ApiCallResult.
 */
package one.premier.feature.regulation.check.impl.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.core.config.ConfigFeature
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.regulation.check.entity.RegulationCheckStatus
import one.premier.feature.regulation.check.impl.data.network.RegulationCheckApi
import one.premier.feature.regulation.check.impl.domain.RegulationCheckRepository

internal class RegulationCheckRepositoryImpl(
    private val api: RegulationCheckApi,
    private val apiCallHandler: ApiCallHandler,
    private val configFeature: ConfigFeature,
    private val converter: RegulationCheckStatusConverter
) : RegulationCheckRepository {

    override suspend fun check(): ApiCallResult<RegulationCheckStatus> = withContext(Dispatchers.IO) {
        // The config read, the request and the conversion all run inside the api call handler.
        apiCallHandler.invoke {
            // The version code goes out as a decimal string, so 123 becomes "123".
            val version = configFeature.version.code.toString()

            val response = api.check(
                xClientVersion = version
            )
            return@invoke converter.convert(response)
        }
    }
}
