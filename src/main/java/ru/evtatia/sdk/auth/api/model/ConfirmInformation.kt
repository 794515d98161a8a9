/*
 * Gson-mapped confirmation details: the validity deadline, the earliest resend time and the
 * expected secret length.
 */
package ru.evtatia.sdk.auth.api.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

data class ConfirmInformation(
    @SerializedName("validUntil")
    val validUntil: OffsetDateTime,
    @SerializedName("nextResendFrom")
    val nextResendFrom: OffsetDateTime,
    @SerializedName("secretLength")
    val secretLength: Int
)
