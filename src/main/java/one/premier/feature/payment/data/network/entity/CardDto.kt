/*
 * Serializable card DTO; decoding fails if the required last4 field is missing.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class CardDto(
    val last4: String,
)
