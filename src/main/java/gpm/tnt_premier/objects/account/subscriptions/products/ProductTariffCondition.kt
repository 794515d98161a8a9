/*
 * Holds one tariff condition: its text, an optional link and a sort key.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

data class ProductTariffCondition(
    val sort: Int,
    val text: String,
    val link: String? = null
)
