/*
 * Top-level JSON envelope; its required "result" object holds the sport group payload.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SportGroupDto(
    @SerialName("result")
    val result: SportGroupResultDto
)
