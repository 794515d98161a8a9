/*
 * Serializable wrapper whose single result field holds the decoded payment status.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentStatusResultDto(
    val result: PaymentStatusDto
)
