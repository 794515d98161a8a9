/*
 * Produces a regulation check status, asking the repository only while the VPN toggle flag is on
 * and returning Passed with no request when it is off.
 */
package one.premier.feature.regulation.check.impl.domain

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.regulation.check.entity.RegulationCheckStatus

class RegulationCheckInteractor(
    private val regulationCheckRepository: RegulationCheckRepository,
    private val vpnToggleFeatureFlag: VpnToggleFeatureFlag
) {

    suspend fun check(): RegulationCheckStatus {
        return when {
            vpnToggleFeatureFlag.isEnabled() -> {
                // A failed call becomes Error, while a successful one passes its status through
                // unchanged.
                when (val result = regulationCheckRepository.check()) {
                    is ApiCallResult.Success -> result.data
                    is ApiCallResult.Failure -> RegulationCheckStatus.Error
                }
            }
            else -> RegulationCheckStatus.Passed
        }
    }
}
