/*
 * Implements the regulation check feature by delegating to the interactor. check returns the
 * status as it is. isGeoVpnApproved wraps a fresh check in a cold flow that emits whether the
 * status equals Passed.
 */
package one.premier.feature.regulation.check.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.feature.regulation.check.entity.RegulationCheckStatus
import one.premier.feature.regulation.check.impl.domain.RegulationCheckInteractor

internal class RegulationCheckFeatureImpl(
    private val regulationCheckInteractor: RegulationCheckInteractor
) : RegulationCheckFeature {

    override suspend fun check(): RegulationCheckStatus? {
        return regulationCheckInteractor.check()
    }

    override fun isGeoVpnApproved(): Flow<Boolean> = flow {
        // Null and every status other than Passed emit false. Each collection runs a new check.
        emit(regulationCheckInteractor.check() == RegulationCheckStatus.Passed)
    }
}
