/*
 * Bundles one sport product's identity, subscription text and price, subscription need and numeric
 * codes.
 */
package gpm.tnt_premier.objects

data class SportProductInfo(
    val productName: String?,
    val productId: String?,
    val productLabel: Any?,
    val subscriptionText: String?,
    val subscriptionPrice: Int?,
    val needSubscription: Boolean,
    val productCodes: List<Int>,
)
