/*
 * Value object holding a token, package name, sku and subscription flag, with equality compared
 * field by field.
 */
package gpm.tnt_premier.domain.entity.purchase

data class Purchase(
    val purchaseToken: String,
    val packageName: String,
    val sku: String,
    val isSubscribed: Boolean
)
