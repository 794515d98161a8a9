package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment status as the server sends it. Constant names match Status, which the mapper looks up
 * by name.
 */
@Serializable
enum class StatusDto {
    @SerialName("succeeded")
    SUCCEEDED,

    @SerialName("canceled")
    CANCELED,

    @SerialName("pending")
    PENDING,

    @SerialName("waiting_for_capture")
    WAITING_FOR_CAPTURE,

    @SerialName("new")
    NEW,

    @SerialName("failed")
    FAILED,

    @SerialName("refunded")
    REFUNDED,

    UNKNOWN,
}
