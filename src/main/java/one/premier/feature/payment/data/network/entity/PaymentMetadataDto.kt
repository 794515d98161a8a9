/*
 * Serializable payment metadata where only idempotenceKey is required, and analyticsHash is read
 * from and written to the key analyticServiceHash.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields that are missing from the input decode to their null defaults.
 */
@Serializable
internal data class PaymentMetadataDto(
    @SerialName("analyticServiceHash")
    val analyticsHash: String? = null,
    val idempotenceKey: String,
    val shop: String? = null,
    val tariffCode: String? = null,
)
