/*
 * Groups product and shop ids with card data.
 */
package one.premier.feature.payment.impl.domain.entity

internal data class TokenizeData(
    val productId: String,
    val shopId: String,
    val cardData: CardData,
)
