/*
 * Runs a one-product purchase with the Play Billing client. launch waits for the connection
 * observable to emit true, then stores the activity, SKU and type and, if the client is ready,
 * queries SKU details on the IO dispatcher. The answer arrives in onSkuDetailsResponse, which
 * starts the billing flow on the stored activity with the first detail returned, or calls destroy
 * when none came back.
 */
package gpm.tnt_premier.featureBase.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BillingFlowImpl(
    private val billingClient: BillingClient,
    private val billingClientStateObservable: Observable<Boolean>,
) : BillingFlow, SkuDetailsResponseListener {
    private var launchSubscription: Disposable? = null

    /**
     * Holds the first item of the last query result, which obtainSkuDetails returns; it is null
     * until a response arrives, or when the response held no items.
     */
    private var skuDetails: SkuDetails? = null

    lateinit var activity: Activity
    private var sku: String = ""
    var type: String = ""

    private fun startSkuDetailsRequest(activity: Activity, sku: String, type: String) {
        this.activity = activity
        this.sku = sku
        this.type = type
        if (billingClient.isReady) {
            val skuList = listOf(this.sku)
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(this.type)

            CoroutineScope(Dispatchers.IO).launch { getSkuDetailParams(params.build()) }
        }
    }

    // The result is delivered to onSkuDetailsResponse
    private suspend fun getSkuDetailParams(params: SkuDetailsParams) = withContext(Dispatchers.IO) {
        billingClient.querySkuDetailsAsync(params, this@BillingFlowImpl)
    }

    override fun destroy() {
        launchSubscription?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun launch(
        activity: Activity, sku: String, type: String) {
        // firstElement takes only the first true value, so the request starts once per launch call
        // even if the connection state changes later.
        launchSubscription = billingClientStateObservable
            .filter { it }
            .firstElement()
            .subscribe { startSkuDetailsRequest(activity, sku, type) }
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        skuDetails = skuDetailsList?.firstOrNull()
        // The field is copied to a local so the null check smart-casts it for the builder.
        val skuDetails = skuDetails
        val billingFlowResult = if (skuDetails != null) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            billingClient.launchBillingFlow(activity, billingFlowParams)
        } else null

        // Only a null or empty details list leads here, and the pending launch subscription is
        // then disposed.
        if (billingFlowResult == null) destroy()

    }

    override fun obtainSkuDetails(): SkuDetails? = skuDetails

}
