/*
 * Wraps one created payment under a result field for serialized responses.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentResultDto(
    val result: CreatePaymentDto,
)
