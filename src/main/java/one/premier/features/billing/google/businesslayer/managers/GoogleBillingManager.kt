/*
 * Fetches Google Play subscription details for one product id and passes them to a callback. Each
 * querySkuDetails call starts a connection on the lazily built BillingClient. Only a successful
 * setup leads to getSku, which queries the subscription SKU and converts the first result through
 * SkuDetailsMapper. Every failure path reports null plus a Throwable through the same callback.
 * The class also registers itself as the client's purchase listener.
 */
package one.premier.features.billing.google.businesslayer.managers

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

import javax.inject.Inject

import one.premier.features.billing.businesslayer.managers.IBillingManager
import one.premier.features.billing.businesslayer.models.SubscriptionDetails
import one.premier.features.billing.google.businesslayer.mappers.SkuDetailsMapper

import toothpick.Scope
import toothpick.Toothpick

class GoogleBillingManager @Inject constructor() : IBillingManager, PurchasesUpdatedListener {

    val diScope: Scope = Toothpick.openScope("app scope")
    /**
     * Resolved from the Toothpick scope on first access, which happens when the billing client is
     * first built.
     */
    val context: Context by lazy { diScope.getInstance(Context::class.java) }

    /**
     * Built once, on the first querySkuDetails call, so a Context must be bound in "app scope" by
     * then.
     */
    private val billingClient: BillingClient by lazy { createBillingClient() }

    private fun createBillingClient() = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    private fun getSku(id: String, function: (SubscriptionDetails?, Throwable?) -> Unit) {
        // Only an empty id takes this branch: it reports an IllegalStateException and no query is
        // made. A whitespace-only id such as " " is not empty, so it is sent to Play.
        if (id.isEmpty() && id.isBlank()) {
            function(null, IllegalStateException())
        } else {
            val listSkuDetails = arrayListOf(id)
            val skuDetails = SkuDetailsParams.newBuilder().apply {
                setSkusList(listSkuDetails)
                setType(BillingClient.SkuType.SUBS)
            }
            billingClient.querySkuDetailsAsync(skuDetails.build()) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An OK response with a null or empty list maps null to null, so the callback
                    // receives (null, null).
                    function(SkuDetailsMapper().map(skuDetailsList?.firstOrNull()), null)
                } else {
                    // Any non-OK response code is reported with Play's debug message and no
                    // details.
                    function(null, IllegalStateException(billingResult.debugMessage))
                }
            }
        }
    }

    /**
     * Starts a new connection on every call; the result or error arrives asynchronously through
     * the callback.
     */
    override fun querySkuDetails(
        skuId: String,
        callback: (subscription: SubscriptionDetails?, e: Throwable?) -> Unit) {

        val onConnected: (Boolean?, Exception?) -> Unit = { connected, exception ->
            if (connected == true) {
                getSku(skuId, callback)
            } else {
                callback(null, exception)
            }
        }

        billingClient.startConnection(object : BillingClientStateListener {
            // A disconnect is reported to the callback as a plain Exception with no
            // SubscriptionDetails.
            override fun onBillingServiceDisconnected() {
                onConnected.invoke(null, Exception("not connected"))
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onConnected.invoke(true, null)
                } else {
                    onConnected.invoke(null, Exception("not connected"))
                }
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }


}
