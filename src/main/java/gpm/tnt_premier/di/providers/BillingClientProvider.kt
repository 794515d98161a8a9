/*
 * Lazily creates one BillingClient and starts its connection when it is handed out. It reconnects
 * after a disconnect, a timeout or a generic error, and pushes readiness into the state relay as
 * true or false. Each purchase update pushes its response code into the updated relay and
 * acknowledges purchased, unacknowledged items. The provider is registered as the client's
 * purchase listener, so every path acts on the same lazy instance.
 */
package gpm.tnt_premier.di.providers

import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.jakewharton.rxrelay2.Relay

import gpm.tnt_premier.di.BillingClientStateObservable
import gpm.tnt_premier.di.BillingClientUpdatedObservable

import javax.inject.Inject
import javax.inject.Provider

class BillingClientProvider @Inject constructor(
    private val context: Context,
    @BillingClientStateObservable
    private val billingStateRelay: Relay<Boolean>,
    @BillingClientUpdatedObservable
    private val updatedRelay: Relay<Int>,
) : Provider<BillingClient>, PurchasesUpdatedListener {

    /**
     * Created on first access and shared by get(), reconnection and acknowledgement, so all of
     * them use one client.
     */
    private val clientLazy = lazy { createBillingClient() }

    /**
     * Acknowledgement results are not inspected here.
     */
    private val acknowledgeListener = AcknowledgePurchaseResponseListener { }

    private val connectionListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            // Marks the client unavailable before the reconnect attempt, so subscribers see false
            // while it reconnects.
            billingStateRelay.accept(false)
            tryStartConnection()
        }

        // Timeouts and generic errors trigger a reconnect; other failures report the client as unavailable
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
                BillingClient.BillingResponseCode.ERROR -> tryStartConnection()
                BillingClient.BillingResponseCode.OK -> billingStateRelay.accept(true)
                else -> billingStateRelay.accept(false)
            }
        }
    }

    private fun createBillingClient(): BillingClient =
        BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

    /**
     * Starts a connection only if the client is not ready, so repeated callbacks don't restart a
     * client that is already connected.
     */
    private fun tryStartConnection() {
        val client = clientLazy
        if (!client.value.isReady) {
            client.value.startConnection(connectionListener)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        val code = billingResult.responseCode
        // The code is published even when purchases is null, so subscribers also get results that
        // arrive without a purchase list.
        updatedRelay.accept(code)
        purchases?.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                && !purchase.isAcknowledged
            ) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                clientLazy.value.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener)
            }
        }
    }

    /**
     * Hands out the shared client and starts connecting if it is not ready; the outcome arrives
     * later through connectionListener, so callers should watch the state relay rather than assume
     * the client is ready.
     */
    override fun get(): BillingClient =
        clientLazy.value
            .apply {
                if (!clientLazy.value.isReady) {
                    clientLazy.value.startConnection(connectionListener)
                }
            }
}
