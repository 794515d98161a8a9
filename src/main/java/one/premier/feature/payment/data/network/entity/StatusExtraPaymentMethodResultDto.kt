/*
 * Module-internal wrapper that decodes the JSON "result" field into an
 * ExtraPaymentMethodStatusDto.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class StatusExtraPaymentMethodResultDto(
    @SerialName("result")
    val result: ExtraPaymentMethodStatusDto,
)
