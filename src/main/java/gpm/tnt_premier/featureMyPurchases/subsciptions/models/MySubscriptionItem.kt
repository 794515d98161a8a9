/*
 * Holds the display state of one subscription row. The shown mapper sets most fields but leaves
 * cancelText, canCancel and purchaseStatusTextId at their defaults. The fields ending in ResId or
 * TextId hold string resource ids, or null when no text applies.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.models

data class MySubscriptionItem(
    val title: String? = null,
    val poster: String? = null,
    val description: String? = null,
    var timeTo: String? = null,
    var cancelText: String? = null,
    val canCancel: Boolean? = null,
    var system: String? = null,
    var productId: String? = null,
    var recurringPayment: Boolean? = null,
    val purchased: Boolean = false,
    val available: Boolean = false,
    var purchaseAllowed: Boolean? = null,
    var cancelAllowed: Boolean? = null,
    var purchaseStatusTextId: Int? = null,
    var usageDescriptionResId: Int? = null,
    var subscriptionStatusResId: Int? = null,
    var source: String? = null
)
