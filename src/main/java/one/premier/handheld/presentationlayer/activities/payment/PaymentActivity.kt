/*
 * Shows a payment dialog inside an activity. onCreate reads the launch extras, picks one of three
 * PaymentComposeDialog factories and shows the dialog only on a fresh start. The PaymentHost
 * methods all forward to one lazily created YooKassa mobile client, whose result launchers are
 * registered in onCreate. The companion getIntent builders write the same extra keys that onCreate
 * reads, so key names must stay matched on both sides.
 */
package one.premier.handheld.presentationlayer.activities.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import java.io.Serializable
import one.premier.feature.payment.entity.Confirmation
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.presentation.client.YookassaClient
import one.premier.features.billing.R
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.handheld.presentationlayer.dialogs.payment.client.YookassaMobileClient

class PaymentActivity : AppCompatActivity(), PaymentHost {
    /**
     * Lazy, so the client is built on first use. onCreate touches it through
     * registerResultLaunchers, and every later host call reuses that same instance.
     */
    private val yookassaMobileClient = lazy { YookassaMobileClient() }

    override fun launchPay(subscription: PurchaseSubscriptionInfo) {
        yookassaMobileClient.value.launchPay(this, subscription)
    }

    override fun launchSecureConfirmation(shopId: String, confirmation: Confirmation) {
        yookassaMobileClient.value.launchSecureConfirmation(this, shopId, confirmation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_payment)

        // IntentCompat reads each extra with a class check, so a missing extra comes back as null.
        val shop: Shop? = IntentCompat.getSerializableExtra(getIntent(), SHOP, Shop::class.java)
        val customBillingParams: CustomBillingParams? = IntentCompat.getSerializableExtra(getIntent(), CUSTOM_BILLING_PARAMS, CustomBillingParams::class.java)
        val tariff: Tariff? = IntentCompat.getSerializableExtra(getIntent(), TARIFF, Tariff::class.java)
        // isAutoPay and isAutoPayKey below read the same key and hold the same value. This one
        // goes to the shop/tariff branch and the other to the fallback branch.
        val isAutoPay: Boolean = getIntent().getBooleanExtra(AUTO_PAY_KEY, false)
        // This key is a literal here and in the third builder, so the two strings must match
        // exactly.
        val transactionIdentifier: Serializable? = IntentCompat.getSerializableExtra(getIntent(), "EXTRAS.TRANSACTION_IDENTIFIER", Serializable::class.java)
        val productId = getIntent().getStringExtra("productId")
        val productCodes = getIntent().getIntegerArrayListExtra("productCodes")
        val tariffId = getIntent().getStringExtra("tariffId")
        val isAutoPayKey = getIntent().getBooleanExtra(AUTO_PAY_KEY, false)
        // A missing extra stays null, but a Parcelable of any other type fails this cast with
        // ClassCastException.
        val subscriptionReason =
            getIntent().getParcelableExtra<Parcelable>("ARG_SUBSCRIPTION_REASON") as
            SubscriptionReason?

        val isPlayAccessPostAuth =
            getIntent().getBooleanExtra("isPlayAccessPostAuth", false)

        val shouldRestoreSubscription =
            getIntent().getBooleanExtra("ARG_SHOULD_RESTORE_SUBSCRIPTION", false)

        val checkTariffAvailability =
            getIntent().getBooleanExtra("checkTariffAvailability", false)

        // valueOf throws IllegalArgumentException for a string that is not a constant name. The
        // builder writes ssoFlowName?.name, so its own intents round-trip.
        val ssoFlowName = getIntent()?.getStringExtra("SSO_FLOW_NAME")?.let {
            SsoFlowName.valueOf(it)
        }

        // The safe call makes this a Boolean?, so it reaches the dialog as isAdDisabling == true.
        val isAdDisabling = getIntent()?.getBooleanExtra(IS_AD_DISABLING, false)

        // This runs on every creation, recreation included, and before any dialog is shown, so
        // launchPay and launchSecureConfirmation always find launchers registered.
        yookassaMobileClient.value.registerResultLaunchers(this)
        // After recreation the fragment manager restores the existing dialog, so showing it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // Shop plus tariff wins, then customBillingParams, then the product fallback. For
            // example, the first builder with a shop but a null tariff skips the first two
            // branches. It lands in the fallback with null productId, productCodes and tariffId,
            // and auto-pay still comes through via isAutoPayKey.
            val dialog =
                if (shop != null && tariff != null) {
                    PaymentComposeDialog.newInstance(shop, tariff, isAutoPay)
                } else if (customBillingParams != null) {
                    PaymentComposeDialog.newInstance(customBillingParams)
                } else {
                    PaymentComposeDialog.newInstance(
                        productId,
                        productCodes?.toList(),
                        tariffId,
                        isAutoPayKey,
                        subscriptionReason,
                        isPlayAccessPostAuth,
                        checkTariffAvailability,
                        shouldRestoreSubscription,
                        ssoFlowName,
                        transactionIdentifier,
                        isAdDisabling == true
                    )
                }
            // Posting to the main looper delays show until after onCreate has returned.
            Handler(Looper.getMainLooper()).post { dialog.show(supportFragmentManager, "PAYMENT") }
        }
    }

    /**
     * Only releases the client's state. The lazy instance stays, and later calls go to it again.
     */
    override fun removeYoocassaListener() {
        yookassaMobileClient.value.destroy()
    }

    override fun setYookassaListener(listener: YookassaClient) {
        yookassaMobileClient.value.setListener(listener)
    }

    companion object {
        /**
         * Each builder sets only its own group of extras, and that choice decides which dialog
         * branch onCreate takes.
         */
        @Deprecated(message = "Активация оплаты идет через PaymentLauncherActivity")
        fun getIntent(
            context: Context,
            shop: Shop?,
            isAutoPay: Boolean,
            tariff: Tariff? = null
        ): Intent {
            // Shop and tariff are written even when null. A null tariff sends onCreate past the
            // shop/tariff branch.
            val intent =
                Intent(context, PaymentActivity::class.java)
                    .putExtra(SHOP, shop)
                    .putExtra(TARIFF, tariff)
                    .putExtra(AUTO_PAY_KEY, isAutoPay)
            return intent
        }

        @Deprecated(message = "Активация оплаты идет через PaymentLauncherActivity")
        fun getIntent(context: Context, customBillingParams: CustomBillingParams): Intent {
            val intent =
                Intent(context, PaymentActivity::class.java)
                    .putExtra(CUSTOM_BILLING_PARAMS, customBillingParams)
            return intent
        }

        @Deprecated(message = "Активация оплаты идет через PaymentLauncherActivity")
        fun getIntent(
            context: Context,
            productId: String? = null,
            productCodes: List<Int>? = null,
            tariffId: String? = null,
            isAutoPay: Boolean = false,
            subscriptionReason: SubscriptionReason? = null,
            isPlayAccessPostAuth: Boolean = false,
            checkTariffAvailability: Boolean = false,
            shouldRestoreSubscription: Boolean = false,
            ssoFlowName: SsoFlowName? = null,
            identifier: Serializable? = null,
            isDisablingAds: Boolean = false,
        ): Intent {
            // productCodes is copied into an ArrayList because putIntegerArrayListExtra takes one,
            // and null stays null. subscriptionReason is cast so the Parcelable overload is
            // chosen. SsoFlowName is stored by its name for valueOf to read back.
            val intent =
                Intent(context, PaymentActivity::class.java)
                    .putExtra("productId", productId)
                    .putIntegerArrayListExtra("productCodes", productCodes?.let { ArrayList(it) })
                    .putExtra("tariffId", tariffId)
                    .putExtra(AUTO_PAY_KEY, isAutoPay)
                    .putExtra("ARG_SUBSCRIPTION_REASON", subscriptionReason as Parcelable?)
                    .putExtra("isPlayAccessPostAuth", isPlayAccessPostAuth)
                    .putExtra("ARG_SHOULD_RESTORE_SUBSCRIPTION", shouldRestoreSubscription)
                    .putExtra("checkTariffAvailability", checkTariffAvailability)
                    .putExtra("SSO_FLOW_NAME", ssoFlowName?.name)
                    .putExtra("EXTRAS.TRANSACTION_IDENTIFIER", identifier)
                    .putExtra(IS_AD_DISABLING, isDisablingAds)
            return intent
        }

        /**
         * These keys are shared by the builders and onCreate. The remaining keys are repeated as
         * literals in both places.
         */
        const val TARIFF: String = "TARIFF"
        const val SHOP: String = "SHOP"
        const val CUSTOM_BILLING_PARAMS: String = "CUSTOM_BILLING_PARAMS"
        const val AUTO_PAY_KEY: String = "AUTO_PAY_KEY"
        const val IS_AD_DISABLING = "isAdDisabling"
    }
}
