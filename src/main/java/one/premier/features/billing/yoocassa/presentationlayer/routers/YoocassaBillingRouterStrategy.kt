/*
 * Builds Intents that open BillingActivity and AddCardActivity for the strategy registered under
 * the key "YANDEX". Every confirmation, direct launch and register entry point throws instead of
 * doing work, and so does the add-card overload that takes product and tariff ids. Callers must
 * get an Intent from getBillingIntent or getAddCardIntent and start it themselves. The class holds
 * no state, so its methods can be called in any order.
 */
package one.premier.features.billing.yoocassa.presentationlayer.routers

import android.app.Activity
import android.content.Context
import android.content.Intent

import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

import one.premier.features.billing.businesslayer.models.AbstractSubscription
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.businesslayer.models.ConfirmationData
import one.premier.features.billing.presentationlayer.routers.IRouterStrategy
import one.premier.features.billing.yoocassa.activity.AddCardActivity
import one.premier.features.billing.yoocassa.activity.BillingActivity

/**
 * Each override either returns an Intent or throws, and there are no fields, so one instance can
 * serve any number of callers.
 */
class YoocassaBillingRouterStrategy: IRouterStrategy("YANDEX") {

    /**
     * A nullable billingInfo goes straight to BillingActivity.newIntent; the router adds no extras
     * or flags of its own.
     */
    override fun getBillingIntent(context: Context, billingInfo: BillingInfo?): Intent =
        BillingActivity.newIntent(context, billingInfo)

    override fun getBillingIntent(context: Context, customBillingParams: CustomBillingParams): Intent =
        BillingActivity.newIntent(context, customBillingParams)

    /**
     * A nullable billingFormData is passed through unchanged, and the value of
     * AddCardActivity.newInstance is returned as the Intent.
     */
    override fun getAddCardIntent(context: Context, billingFormData: BillingFormData?): Intent =
        AddCardActivity.newInstance(context, billingFormData)

    /**
     * This throws IllegalArgumentException, while the launch and register methods throw
     * IllegalAccessException, so a caller that catches only one of these types will not catch the
     * other.
     */
    override fun getAddCardIntent(context: Context, productId: String?, tariffId: String?): Intent =
        throw IllegalArgumentException("Method is not allowed for old billing")

    override fun launchConfirmationFlow(
        activity: Activity,
        billingInfo: BillingInfo,
        confirmationData: ConfirmationData
    ) {
        // The helper is declared to return Nothing, so this override never completes normally; the
        // billing screen must be reached through getBillingIntent.
        unsupportedConfirmationFlow(activity, billingInfo, confirmationData)
    }

    override fun launchConfirmationFlow(
        activity: Activity,
        customBillingParams: CustomBillingParams,
        confirmationData: ConfirmationData
    ) {
        unsupportedConfirmationFlowForParams(activity, customBillingParams, confirmationData)
    }

    /**
     * The throw happens before the callback could run, so the callback never gets a success flag
     * or error from this strategy.
     */
    override fun launchFlow(activity: Activity, billingInfo: BillingInfo, subscription: AbstractSubscription, callback: (Boolean?, Throwable?) -> Unit) {
        unsupportedLaunchFlow(activity, billingInfo, subscription, callback)
    }

    override fun launchFlow(activity: Activity, customBillingParams: CustomBillingParams, subscription: AbstractSubscription, callback: (Boolean?, Throwable?) -> Unit) {
        // The throw is written inline rather than through a helper, but its message matches
        // unsupportedLaunchFlow, so both launchFlow overloads fail the same way.
        throw IllegalAccessException("Method invocation is not allowed here; use getBillingIntent instead")
    }

    /**
     * Any code path that registers this strategy against an activity fails here with
     * IllegalAccessException.
     */
    override fun register(activity: Activity) {
        unsupportedRegister(activity)
    }

    /**
     * The Nothing return type tells the compiler that control never continues past a call to these
     * helpers.
     */
    private fun unsupportedConfirmationFlow(
        activity: Activity,
        billingInfo: BillingInfo,
        confirmationData: ConfirmationData
    ) : Nothing {
        throw IllegalAccessException("Method invocation is not allowed here")
    }

    private fun unsupportedConfirmationFlowForParams(
        activity: Activity,
        customBillingParams: CustomBillingParams,
        confirmationData: ConfirmationData
    ) : Nothing {
        throw IllegalAccessException("Method invocation is not allowed here")
    }

    private fun unsupportedLaunchFlow(
        activity: Activity,
        billingInfo: BillingInfo,
        subscription: AbstractSubscription,
        callback: (Boolean?, Throwable?) -> Unit
    ) : Nothing {
        throw IllegalAccessException("Method invocation is not allowed here; use getBillingIntent instead")
    }

    private fun unsupportedRegister(activity: Activity) : Nothing{
        throw IllegalAccessException("Method invocation is not allowed here")
    }
}
