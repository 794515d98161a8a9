/*
 * Kotlinx-serializable record of one element's state: its id read from the key elementId, shown
 * and finished flags, and its nested action records.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without an actions key still decodes, giving an empty list.
 */
@Serializable
data class OnboardingsCountElementDto(
    @SerialName("elementId") val id: Int,
    val isShown: Boolean,
    val isFinished: Boolean,
    val actions: List<OnboardingsCountActionDto> = emptyList(),
)
