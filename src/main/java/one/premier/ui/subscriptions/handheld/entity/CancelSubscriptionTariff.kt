package one.premier.ui.subscriptions.handheld.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable for passing through Bundles; title and statusTitle default to null.
 */
@Parcelize
data class CancelSubscriptionTariff(
    val tariffId: String,
    val subscriptionProductId: String,
    val title: String? = null,
    val isExternal: Boolean,
    val statusTitle: String? = null
) : Parcelable {
    /**
     * The tariff's key in lists: a tariff of a product stands there once.
     */
    val uuid: String get() = "$subscriptionProductId/$tariffId"
}
