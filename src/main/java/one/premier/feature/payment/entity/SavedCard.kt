/*
 * Stored payment method in which only paymentMethodId and active are required; the other details
 * default to null.
 */
package one.premier.feature.payment.entity

data class SavedCard(
    val paymentMethodId: String,
    val createdDate: Long? = null,
    val active: Boolean,
    val card: Card? = null,
    val paymentMethod: SavedPaymentMethod? = null,
    val bankLogo: TypeLogo? = null,
    val backgroundColor: String? = null,
    val cardTypeLogo: TypeLogo? = null,
)
