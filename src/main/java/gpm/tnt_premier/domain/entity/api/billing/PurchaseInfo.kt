/*
 * Holds the identifiers of one store purchase; the two sber fields are mutable and default to
 * null.
 */
package gpm.tnt_premier.domain.entity.api.billing

data class PurchaseInfo(
    val orderId: String,
    val purchaseToken: String,
    val packageName: String,
    val sku: String,
    val isSubscribe: Boolean,
    val deviceModel: String?,
    var sberDeviceId: String? = null,
    var sberDeviceIdError: String? = null
)
