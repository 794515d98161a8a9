package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable
import one.premier.feature.payment.data.network.serializer.PaymentTypeSerializer

/**
 * Payment method type as the server sends it; value is its wire string. A string matching no type
 * becomes UNKNOWN.
 */
@Serializable(with = PaymentTypeSerializer::class)
enum class PaymentTypeDto(val value: String) {
    BANK_CARD("bank_card"),
    SBP("sbp"),
    UNKNOWN("unknown");

    companion object {
        fun from(value: String): PaymentTypeDto =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
