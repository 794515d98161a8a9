/*
 * Source of the regulation check status, wrapped in ApiCallResult so that success and failure both
 * come back as values.
 */
package one.premier.feature.regulation.check.impl.domain

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.regulation.check.entity.RegulationCheckStatus

interface RegulationCheckRepository {

    suspend fun check(): ApiCallResult<RegulationCheckStatus>
}
