package one.premier.feature.regulation.check

import one.premier.feature.regulation.check.entity.RegulationCheckStatus

interface RegulationCheckFeature {

    /**
     * The result is nullable, so callers must handle a missing status.
     */
    suspend fun check(): RegulationCheckStatus?
}
