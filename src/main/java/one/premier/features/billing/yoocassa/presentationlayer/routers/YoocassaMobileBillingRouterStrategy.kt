/*
 * Sends billing screens and payment flows to Yoocassa-specific activities and a shared
 * YoocassaBillingClientKeeper. The intent builders create MobileAddCardActivity or
 * MobileBillingActivity intents from a Shop, BillingInfo or CustomBillingParams. launchFlow and
 * launchConfirmationFlow pass the same three kinds of billing context to the keeper. The keeper is
 * injected lazily and is shared by register, unregister and every launch method. Every launchFlow
 * overload casts its subscription to YoocassaSubscription before launching.
 */
package one.premier.features.billing.yoocassa.presentationlayer.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractSubscription
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.businesslayer.models.ConfirmationData
import one.premier.features.billing.presentationlayer.routers.IRouterStrategy
import one.premier.features.billing.yoocassa.activity.MobileAddCardActivity
import one.premier.features.billing.yoocassa.activity.MobileBillingActivity
import one.premier.features.billing.yoocassa.businesslayer.managers.YoocassaBillingClientKeeper
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaSubscription

class YoocassaMobileBillingRouterStrategy : IRouterStrategy("YANDEX") {

    /**
     * Lazy, so the Injector is queried on the first call that uses the keeper rather than when the
     * strategy is constructed.
     */
    private val clientKeeper: YoocassaBillingClientKeeper by lazy {
        Injector.inject(null, YoocassaBillingClientKeeper::class.java)
    }

    override fun register(activity: Activity) {
        // The activity must be a ComponentActivity; any other Activity makes this cast throw
        // ClassCastException.
        clientKeeper.register(activity as ComponentActivity)
    }

    override fun unregister() {
        clientKeeper.unregister()
    }

    /** Shows the dialog unless a fragment with the same tag or of the same class is already added. */
    fun DialogFragment.showSingleDialog(fragmentManager: FragmentManager, tag: String?) {
        // The class check also stops a second copy of the same dialog type shown under a different
        // or null tag.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val fragments: List<Fragment> = fragmentManager.fragments
            val dialogClass = this.javaClass
            if (fragments.none { it.javaClass == dialogClass }) {
                show(fragmentManager, tag)
            }
        }
    }

    override fun getAddCardIntent(
        context: Context,
        shop: Shop?,
        billingFormData: BillingFormData?
    ): Intent {
        return MobileAddCardActivity.newInstance(
            context,
            shop,
            billingFormData
        )
    }

    /**
     * Ignores tariff and delegates to the four-argument overload, which always throws, so this
     * overload throws too.
     */
    override fun getAddCardIntent(
        context: Context,
        shop: Shop?,
        productId: String?,
        tariffId: String?,
        tariff: Tariff?
    ): Intent {
        return getAddCardIntent(context, shop, productId, tariffId)
    }

    override fun getAddCardIntent(
        context: Context,
        shop: Shop?,
        productId: String?,
        tariffId: String?
    ): Intent {
        // Both product/tariff overloads end here; callers must use the Shop/BillingFormData
        // overload instead.
        throw IllegalArgumentException("Method is not allowed for old billing")
    }

    override fun getBillingIntent(
        context: Context,
        shop: Shop
    ): Intent {
        return MobileBillingActivity.newIntent(context = context, shop = shop)
    }

    override fun getBillingIntent(
        context: Context,
        billingInfo: BillingInfo?
    ): Intent {
        return MobileBillingActivity.newIntent(context = context, billingInfo = billingInfo)
    }

    override fun getBillingIntent(
        context: Context,
        customBillingParams: CustomBillingParams
    ): Intent {
        return MobileBillingActivity.newIntent(context = context, customBillingParams = customBillingParams)
    }

    override fun launchFlow(
        activity: Activity,
        shop: Shop,
        subscription: AbstractSubscription,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        // The cast throws ClassCastException for any subscription that is not a
        // YoocassaSubscription; in that case, or if the keeper throws, the callback is never
        // invoked.
        clientKeeper.launchBillingFlow(activity, shop, subscription as YoocassaSubscription)
        // Reports (true, null) as soon as launchBillingFlow returns; the callback is not handed to
        // the keeper, so no later payment outcome reaches it.
        callback.invoke(true, null)
    }

    override fun launchFlow(
        activity: Activity,
        billingInfo: BillingInfo,
        subscription: AbstractSubscription,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        clientKeeper.launchBillingFlow(activity, billingInfo, subscription as YoocassaSubscription)
        callback.invoke(true, null)
    }

    override fun launchFlow(
        activity: Activity,
        customBillingParams: CustomBillingParams,
        subscription: AbstractSubscription,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        clientKeeper.launchBillingFlow(activity, customBillingParams, subscription as YoocassaSubscription)
        callback.invoke(true, null)
    }

    override fun launchFlow(
        activity: Activity,
        shop: Shop,
        subscription: AbstractSubscription,
        paymentMethodId: String,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        clientKeeper.launchBillingFlow(activity, shop, subscription as YoocassaSubscription, paymentMethodId)
        callback.invoke(true, null)
    }

    override fun launchConfirmationFlow(
        activity: Activity,
        shop: Shop,
        confirmationData: ConfirmationData
    ) {
        // Unlike launchFlow, confirmation takes no callback and does not cast a subscription.
        clientKeeper.launchConfirmationFlow(activity, shop, confirmationData)
    }

    override fun launchConfirmationFlow(
        activity: Activity,
        billingInfo: BillingInfo,
        confirmationData: ConfirmationData
    ) {
        clientKeeper.launchConfirmationFlow(activity, billingInfo, confirmationData)
    }

    override fun launchConfirmationFlow(
        activity: Activity,
        customBillingParams: CustomBillingParams,
        confirmationData: ConfirmationData
    ) {
        clientKeeper.launchConfirmationFlow(activity, customBillingParams, confirmationData)
    }
}
