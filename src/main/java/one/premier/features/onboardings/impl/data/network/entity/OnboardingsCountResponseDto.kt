/*
 * Kotlinx-serializable reply holding only a success flag, visible just inside this module.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class OnboardingsCountResponseDto(
    val success: Boolean
)
