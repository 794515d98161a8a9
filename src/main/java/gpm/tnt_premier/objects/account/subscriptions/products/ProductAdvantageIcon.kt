/*
 * Plain model that pairs a sort value with an optional header and image URL.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

data class ProductAdvantageIcon(
    val sort: Int,
    val header: String? = null,
    val imageUrl: String? = null
)
