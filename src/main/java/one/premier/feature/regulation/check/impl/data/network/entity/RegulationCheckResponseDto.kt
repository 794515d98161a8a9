/*
 * Models the regulation check response, where back_side_check must be present and non-null to
 * decode.
 */
package one.premier.feature.regulation.check.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegulationCheckResponseDto(
    @SerialName("back_side_check")
    val backSideCheck: String
)
