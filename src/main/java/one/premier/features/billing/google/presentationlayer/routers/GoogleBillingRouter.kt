/*
 * Starts Google Play purchases. It builds the intent for the billing screen and launches a Play
 * billing flow for a Google subscription, then reports the result through a callback. The billing
 * client is fetched lazily from the app-scope keeper, so GoogleBillingClientKeeper must be
 * resolvable in that scope when the first flow is launched. Registration is always refused here.
 */
package one.premier.features.billing.google.presentationlayer.routers

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

import javax.inject.Inject

import one.premier.features.billing.businesslayer.models.AbstractSubscription
import one.premier.features.billing.google.businesslayer.managers.BillingErrorHandler
import one.premier.features.billing.google.businesslayer.managers.GoogleBillingClientKeeper
import one.premier.features.billing.google.businesslayer.models.GoogleSubscription
import one.premier.features.billing.google.presentationlayer.activities.GoogleBillingActivity
import one.premier.features.billing.presentationlayer.routers.IBillingRouter

import toothpick.Toothpick

class GoogleBillingRouter @Inject constructor() : IBillingRouter {

    /**
     * Resolved on first use rather than at construction, so creating the router does not yet need
     * the scope's bindings.
     */
    private val scope by lazy { Toothpick.openScope("app scope")}
    private val clientKeeper by lazy { scope.getInstance(GoogleBillingClientKeeper::class.java)}

    override fun getBillingIntent(context: Context, productId: String): Intent {
        return GoogleBillingActivity.newIntent(context, productId)
    }

    override fun launchFlow(activity: Activity, subscription: AbstractSubscription, callback: (success: Boolean, error: Throwable?) -> Unit) {

        (subscription as? GoogleSubscription)?.skuDetails?: throw IllegalArgumentException("<subscription> argument must be instance of GoogleSubscription")
        // This cast is safe because the unnumbered check above throws when the subscription is not
        // a GoogleSubscription or has null skuDetails.
        val skuDetails = (subscription as GoogleSubscription).skuDetails

        // The keeper supplies either a client or an exception. With no client, the callback
        // reports failure with that exception, which may be null.
        clientKeeper.requireClient { client, ex->
            client?.also {
                val billingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                val responseCode = it.launchBillingFlow(activity, billingFlowParams).responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK)  {
                    callback(true, null)
                } else{
                    // Any response code other than OK becomes an Exception whose message
                    // BillingErrorHandler derives from that code.
                    callback(false, Exception(BillingErrorHandler.decryptErrorCode(activity, responseCode)))
                }
            }?: callback(false, ex)
        }
    }

    /**
     * Always throws, and the Nothing return type tells callers that no code after this call runs.
     */
    @Throws(IllegalAccessException::class)
    override fun register(activity: Activity): Nothing {
        throw IllegalAccessException("Method invocation is not allowed here")
    }

}
