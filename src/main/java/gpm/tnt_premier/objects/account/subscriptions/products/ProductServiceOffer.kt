/*
 * Holds one service offer's tariff code, texts and integer payment value.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

data class ProductServiceOffer(
    val tariffCode: String,
    val descriptionFull: String,
    val paymentValue: Int,
    val descriptionButton: String
)
