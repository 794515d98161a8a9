/*
 * Maps the server's back_side_check string to a regulation status.
 */
package one.premier.feature.regulation.check.impl.data

import one.premier.feature.regulation.check.entity.RegulationCheckStatus
import one.premier.feature.regulation.check.impl.data.network.entity.RegulationCheckResponseDto

internal class RegulationCheckStatusConverter {

    companion object {
        private const val DETECTED = "detected"
        private const val SUSPECT = "suspect"
    }

    fun convert(from: RegulationCheckResponseDto): RegulationCheckStatus {
        // Matching is exact and case-sensitive, so any other value, such as "Detected" in
        // capitals, yields Passed.
        return when (from.backSideCheck) {
            DETECTED -> RegulationCheckStatus.Detected
            SUSPECT -> RegulationCheckStatus.Suspect
            else -> RegulationCheckStatus.Passed
        }
    }
}
