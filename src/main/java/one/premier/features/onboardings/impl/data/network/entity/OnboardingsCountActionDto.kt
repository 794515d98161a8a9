/*
 * Kotlinx-serializable record of one action's id, read from the JSON key actionId, and its pressed
 * flag.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingsCountActionDto(
    @SerialName("actionId") val id: Int,
    val isPressed: Boolean,
)
