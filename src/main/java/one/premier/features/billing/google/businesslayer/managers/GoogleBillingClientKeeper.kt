/*
 * Holds one lazily built Play BillingClient, forwards its purchase updates to a replaceable
 * listener and connects the client on demand. Both requireClient variants go through
 * connectWithRetry. It starts a connection and, when setup returns a non-OK result, tries again
 * until three attempts are used up. After that it reports the text for a disconnected service as
 * an exception. The suspend variant wraps the callback variant in a coroutine.
 */
package one.premier.features.billing.google.businesslayer.managers

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import one.premier.base.injector.Injector
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GoogleBillingClientKeeper {

    companion object {
        const val CONNECTION_RETRY_COUNT = 3
    }

    interface IListener {
        fun onPurchaseUpdated(result: BillingResult, purchases: List<Purchase>?)
    }

    /**
     * Read each time a purchase update arrives, not when the client is built, so it can be set
     * after the client exists; while it is null, updates are dropped.
     */
    var purchaseUpdateListener: IListener? = null

    protected val context: Context by lazy { Injector.inject() }

    private val billingClient: BillingClient by lazy {
        createBillingClient()
    }

    private fun createBillingClient(): BillingClient {

        val client = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                purchaseUpdateListener?.onPurchaseUpdated(billingResult, purchases)
            }
            .enablePendingPurchases()
            .build()
        return client
    }

    /**
     * With count 3, attempts run at 3, 2 and 1; a third non-OK result recurses with 0, which
     * reports null and an exception instead of connecting.
     */
    private fun connectWithRetry(count: Int, listener: (isSetupFinished: Boolean?, exception: Throwable?) -> Unit) {
        if (count > 0) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> listener(true, null)
                        else -> {
                            connectWithRetry(count - 1, listener)
                        }
                    }
                }

                // A disconnect after setup is ignored here; each requireClient call starts a new
                // connection attempt anyway.
                override fun onBillingServiceDisconnected() {}
            })
        } else {
            listener(null, RuntimeException(BillingErrorHandler.decryptErrorCode(context, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)))
        }
    }

    /**
     * On success it resumes with the kept client; if no throwable came with the failure, it throws
     * a bare RuntimeException.
     */
    suspend fun requireClient(): BillingClient = suspendCoroutine {
        requireClient { client, throwable ->
            if (client != null) {
                it.resume(billingClient)
            } else {
                val error = throwable ?: RuntimeException()
                it.resumeWithException(error)
            }
        }
    }

    fun requireClient(callback: (billingClient: BillingClient?, exception: Throwable?) -> Unit) {
        connectWithRetry(CONNECTION_RETRY_COUNT) { isSetupFinished, exception ->
            if (isSetupFinished == true) {
                callback(billingClient, null)
            } else {
                callback(null, exception)
            }
        }
    }
}
