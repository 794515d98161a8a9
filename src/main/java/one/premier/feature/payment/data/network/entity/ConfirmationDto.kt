/*
 * Serializable confirmation DTO; the JSON key deeplink fills deepLink, and the nullable fields
 * accept null values.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ConfirmationDto(
    val type: String,
    val returnUrl: String?,
    val confirmationUrl: String?,
    val confirmationData: String?,
    @SerialName("deeplink")
    val deepLink: String?,
)
