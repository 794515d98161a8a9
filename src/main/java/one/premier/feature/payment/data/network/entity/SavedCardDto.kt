/*
 * Serializable record of one saved card; only paymentId and active are required, and every other
 * field is null when absent.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SavedCardDto(
    val paymentId: String,
    @SerialName("createDate")
    val createdDate: Long? = null,
    val active: Boolean,
    val card: CardDto? = null,
    val cardTypeLogo: TypeLogoDto? = null,
    val bankLogo: TypeLogoDto? = null,
    val backgroundColor: String? = null,
    val paymentMethod: SavedPaymentMethodDto? = null
)
