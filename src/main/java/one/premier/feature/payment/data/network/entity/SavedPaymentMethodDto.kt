/*
 * Serializable record of a saved payment method: its type is read from JSON key "type" and its
 * string id from "id".
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavedPaymentMethodDto(
    @SerialName("type")
    val type: PaymentTypeDto,
    @SerialName("id")
    val id: String
)
