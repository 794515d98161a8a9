package one.premier.features.billing.google.businesslayer.providers

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams

import gpm.tnt_premier.domain.repository.PaymentRepo
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import one.premier.features.billing.businesslayer.models.AbstractPurchase
import one.premier.features.billing.businesslayer.models.AbstractSubscription
import one.premier.features.billing.businesslayer.providers.AbstractBillingProvider
import one.premier.features.billing.google.businesslayer.managers.BillingErrorHandler
import one.premier.features.billing.google.businesslayer.managers.GoogleBillingClientKeeper
import one.premier.features.billing.google.businesslayer.models.GooglePurchase
import one.premier.features.billing.google.businesslayer.models.GoogleSubscription

import toothpick.Toothpick

import gpm.tnt_premier.domain.entity.activePurchases.PaymentResultResponse as PaymentResult

/**
 * Google Play billing: subscription details from Play, the purchases Play reports for the flows
 * GoogleBillingRouter launches (both use the app scope's client keeper), and their report to the
 * server, which grants the subscription.
 */
class GoogleBillingProvider : AbstractBillingProvider(), GoogleBillingClientKeeper.IListener {

    private val scope by lazy { Toothpick.openScope("app scope") }
    private val context: Context by lazy { scope.getInstance(Context::class.java) }
    private val paymentRepo: PaymentRepo by lazy { scope.getInstance(PaymentRepo::class.java) }

    private val clientKeeper: GoogleBillingClientKeeper by lazy {
        scope.getInstance(GoogleBillingClientKeeper::class.java).also { it.purchaseUpdateListener = this }
    }

    private val reportScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun queryProductDetails(productId: String, hash: String?, callback: (AbstractSubscription?, Throwable?) -> Unit) {
        clientKeeper.requireClient { client, exception ->
            if (client == null) {
                callback(null, exception)
                return@requireClient
            }
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(productId))
                .setType(BillingClient.SkuType.SUBS)
                .build()
            client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                val skuDetails = skuDetailsList?.firstOrNull()
                when {
                    billingResult.responseCode != BillingClient.BillingResponseCode.OK ->
                        callback(null, IllegalStateException(BillingErrorHandler.decryptErrorCode(context, billingResult.responseCode)))
                    // Play knows no such subscription.
                    skuDetails == null ->
                        callback(null, IllegalStateException(BillingErrorHandler.decryptErrorCode(context, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)))
                    else ->
                        callback(GoogleSubscription(productId = skuDetails.sku, price = skuDetails.price, skuDetails = skuDetails), null)
                }
            }
        }
    }

    /**
     * Only a purchase in the PURCHASED state counts; a pending one or a failed flow reaches the
     * listener as an error with the flow's message (empty when the user cancelled).
     */
    override fun onPurchaseUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
            listener?.onPurchaseUpdated(
                GooglePurchase(
                    productId = purchase.products.first(),
                    purchaseToken = purchase.purchaseToken,
                    packageName = purchase.packageName,
                    orderId = purchase.orderId ?: ""
                ),
                null
            )
        } else {
            listener?.onPurchaseUpdated(null, Exception(BillingErrorHandler.decryptErrorCode(context, result.responseCode)))
        }
    }

    /**
     * The server's answer decides: only its success code counts as a reported payment.
     */
    override fun reportSuccessfulPayment(uuid: String, tariff: AbstractSubscription, purchase: AbstractPurchase, callback: (Boolean, Throwable?) -> Unit) {
        val googlePurchase = purchase as? GooglePurchase
        if (googlePurchase == null) {
            callback(false, IllegalArgumentException("<purchase> argument must be instance of GooglePurchase"))
            return
        }
        reportScope.launch {
            try {
                val response = paymentRepo.postNewPurchase(
                    PurchaseRequest(
                        subscriptionId = googlePurchase.productId,
                        purchaseToken = googlePurchase.purchaseToken,
                        packageName = googlePurchase.packageName,
                        idempotenceKey = uuid,
                        deviceModel = null,
                        sberDeviceId = null,
                        sberDeviceIdError = null
                    )
                )
                if (response.code == PaymentResult.SUCCESS_CODE) {
                    callback(true, null)
                } else {
                    callback(false, Exception(response.msg))
                }
            } catch (e: Exception) {
                callback(false, e)
            }
        }
    }
}
