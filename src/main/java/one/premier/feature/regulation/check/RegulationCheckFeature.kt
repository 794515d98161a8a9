package one.premier.feature.regulation.check

import kotlinx.coroutines.flow.Flow
import one.premier.feature.regulation.check.entity.RegulationCheckStatus

interface RegulationCheckFeature {

    /**
     * The result is nullable, so callers must handle a missing status.
     */
    suspend fun check(): RegulationCheckStatus?

    /**
     * Emits once, after a check: true when the check passed (the user's region allows the VPN).
     */
    fun isGeoVpnApproved(): Flow<Boolean>
}
