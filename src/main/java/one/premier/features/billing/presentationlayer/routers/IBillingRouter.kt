package one.premier.features.billing.presentationlayer.routers

import android.app.Activity
import android.content.Context
import android.content.Intent

import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.BillingInfo

import one.premier.features.billing.businesslayer.models.AbstractSubscription

/**
 * Opens the billing screen of one store and runs its purchase flow (GoogleBillingRouter is the
 * store router that implements it).
 */
interface IBillingRouter {

    fun getBillingIntent(context: Context, productId: String): Intent?

    /**
     * A shop is billed through its product; a shop without a product id gives no intent.
     */
    fun getBillingIntent(context: Context, shop: Shop): Intent? =
        shop.productId?.let { getBillingIntent(context, it) }

    fun launchFlow(activity: Activity, subscription: AbstractSubscription, callback: (success: Boolean, error: Throwable?) -> Unit)

    /**
     * The flow of a billing screen's purchase: the store flow of its subscription (a store router
     * needs nothing more from the billing info).
     */
    fun launchFlow(activity: Activity, billingInfo: BillingInfo, subscription: AbstractSubscription, callback: (success: Boolean, error: Throwable?) -> Unit) =
        launchFlow(activity, subscription, callback)

    fun register(activity: Activity)
}
