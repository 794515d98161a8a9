/*
 * Starts a card payment with the Checkout SDK and reports the outcome to registered listeners. The
 * host calls register with a ComponentActivity to create two result launchers: one for
 * tokenization and one for 3-D Secure-style confirmation. Any launchBillingFlow overload then
 * records the subscription, builds payment parameters and opens the tokenize screen. Its result
 * callback sends the stored subscription's productId and the payment token to every IListener.
 * launchConfirmationFlow opens the confirmation screen, and its result becomes
 * onConfirmationUpdated. unregister drops both launchers, and later launches do nothing until
 * register is called again.
 */
package one.premier.features.billing.yoocassa.businesslayer.managers

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

import java.math.BigDecimal
import java.util.Currency

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.ConfirmationData
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.getDefaultShopId
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaSubscription

import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavedBankCardPaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.ui.color.ColorScheme

class YoocassaBillingClientKeeper {
    /**
     * Resolved from the Injector on first use only. getSecretKey and the Shop overload of
     * launchConfirmationFlow read resource strings through it.
     */
    private val appContext: Context by lazy { Injector.inject(null, Context::class.java) as Context }
    /**
     * Each launchBillingFlow overwrites this. The tokenize callback reads it, so only the most
     * recent launch's productId is reported.
     */
    private var currentSubscription: YoocassaSubscription? = null

    /**
     * Both launchers stay null until register and return to null after unregister. While they are
     * null, launch calls return without opening any screen or notifying listeners.
     */
    private var tokenizeLauncher: ActivityResultLauncher<Intent>? = null
    private var confirmationLauncher: ActivityResultLauncher<Intent>? = null

    interface IListener {
        fun onPurchaseUpdated(productId: String?, paymentToken: String?, error: Throwable?)
        fun onConfirmationUpdated(error: Throwable? = null)
    }

    /**
     * Being a set, adding the same listener twice still gives one callback. mutableSetOf keeps
     * insertion order, which is the order callbacks are delivered in.
     */
    private val listeners = mutableSetOf<IListener>()

    fun addPurchaseUpdateListener(listener: IListener) {
        listeners.add(listener)
    }

    fun launchBillingFlow(activity: Activity, billingInfo: BillingInfo, subscription: YoocassaSubscription) {
        currentSubscription = subscription
        // If register has not run, this returns quietly with currentSubscription already replaced.
        val tokenizeLauncher = this.tokenizeLauncher ?: return
        // The amount string goes straight into BigDecimal, so a non-numeric price throws here.
        // Only bank cards are offered, and the card is asked to be saved.
        val paymentParameters = PaymentParameters(
            amount = Amount(BigDecimal(subscription.resolveAmount()), Currency.getInstance("RUB")),
            title = subscription.title,
            subtitle = subscription.description,
            clientApplicationKey = getSecretKey(billingInfo.encodedShopId),
            shopId = billingInfo.shopId,
            savePaymentMethod = SavePaymentMethod.ON,
            paymentMethodTypes = setOf(PaymentMethodType.BANK_CARD)
        )
        val uiParameters = UiParameters(
            colorScheme = ColorScheme(ContextCompat.getColor(activity, R.color.fresh_lemon))
        );
        tokenizeLauncher.launch(Checkout.createTokenizeIntent(activity, paymentParameters, uiParameters = uiParameters))
    }

    /**
     * The key comes from tariffShop's shopName. When tariffShop or its shopId is null or empty,
     * shopId falls back to getDefaultShopId for that name, which is an empty name if tariffShop is
     * null.
     */
    fun launchBillingFlow(activity: Activity, shop: Shop, subscription: YoocassaSubscription) {
        currentSubscription = subscription
        val tokenizeLauncher = this.tokenizeLauncher ?: return
        val paymentParameters = PaymentParameters(
            amount = Amount(BigDecimal(subscription.resolveAmount()), Currency.getInstance("RUB")),
            title = subscription.title,
            subtitle = subscription.description,
            clientApplicationKey = getSecretKey(shop.tariffShop?.shopName.orEmpty()),
            shopId = shop.tariffShop?.shopId.orEmpty().ifEmpty { activity.getDefaultShopId(shop.tariffShop?.shopName.orEmpty()) },
            savePaymentMethod = SavePaymentMethod.ON,
            paymentMethodTypes = setOf(PaymentMethodType.BANK_CARD)
        )
        val uiParameters = UiParameters(
            colorScheme = ColorScheme(ContextCompat.getColor(activity, R.color.fresh_lemon))
        );
        tokenizeLauncher.launch(Checkout.createTokenizeIntent(activity, paymentParameters, uiParameters = uiParameters))
    }

    /**
     * Works like the BillingInfo overload, taking encodedShopId and shopId from
     * customBillingParams.
     */
    fun launchBillingFlow(activity: Activity, customBillingParams: CustomBillingParams, subscription: YoocassaSubscription) {
        currentSubscription = subscription
        val tokenizeLauncher = this.tokenizeLauncher ?: return
        val paymentParameters = PaymentParameters(
            amount = Amount(BigDecimal(subscription.resolveAmount()), Currency.getInstance("RUB")),
            title = subscription.title,
            subtitle = subscription.description,
            clientApplicationKey = getSecretKey(customBillingParams.encodedShopId),
            shopId = customBillingParams.shopId,
            savePaymentMethod = SavePaymentMethod.ON,
            paymentMethodTypes = setOf(PaymentMethodType.BANK_CARD)
        )
        val uiParameters = UiParameters(
            colorScheme = ColorScheme(ContextCompat.getColor(activity, R.color.fresh_lemon))
        );
        tokenizeLauncher.launch(Checkout.createTokenizeIntent(activity, paymentParameters, uiParameters = uiParameters))
    }

    /**
     * Pays with an already saved card identified by paymentMethodId, using the same shop
     * resolution as the Shop overload. The result comes back through the same tokenize callback,
     * so listeners cannot tell it apart from a new-card payment.
     */
    fun launchBillingFlow(activity: Activity, shop: Shop, subscription: YoocassaSubscription, paymentMethodId: String) {
        currentSubscription = subscription
        val tokenizeLauncher = this.tokenizeLauncher ?: return
        val paymentParameters = SavedBankCardPaymentParameters(
            amount = Amount(BigDecimal(subscription.resolveAmount()), Currency.getInstance("RUB")),
            title = subscription.title,
            subtitle = subscription.description,
            clientApplicationKey = getSecretKey(shop.tariffShop?.shopName.orEmpty()),
            shopId = shop.tariffShop?.shopId.orEmpty().ifEmpty { activity.getDefaultShopId(shop.tariffShop?.shopName.orEmpty()) },
            savedPaymentMethodId = paymentMethodId,
            savePaymentMethod = SavePaymentMethod.ON
        )
        val uiParameters = UiParameters(
            colorScheme = ColorScheme(ContextCompat.getColor(activity, R.color.fresh_lemon))
        );
        tokenizeLauncher.launch(Checkout.createSavedCardTokenizeIntent(activity, paymentParameters, uiParameters = uiParameters))
    }

    /**
     * A null confirmationUrl is passed as an empty string. If confirmationLauncher is null,
     * nothing is launched and no listener hears anything.
     */
    fun launchConfirmationFlow(activity: Activity, billingInfo: BillingInfo, confirmationData: ConfirmationData) {
        val intent = Checkout.createConfirmationIntent(
            activity,
            confirmationData.confirmationUrl.orEmpty(),
            PaymentMethodType.BANK_CARD,
            getSecretKey(billingInfo.encodedShopId),
            billingInfo.shopId
        )

        confirmationLauncher?.launch(intent)
    }

    fun launchConfirmationFlow(activity: Activity, shop: Shop, confirmationData: ConfirmationData) {
        val intent = Checkout.createConfirmationIntent(
            activity,
            confirmationData.confirmationUrl.orEmpty(),
            PaymentMethodType.BANK_CARD,
            getSecretKey(shop.tariffShop?.shopName.orEmpty()),
            shop.tariffShop?.shopId ?: appContext.getDefaultShopId(shop.tariffShop?.shopName.orEmpty())
        )

        confirmationLauncher?.launch(intent)
    }

    fun launchConfirmationFlow(activity: Activity, customBillingParams: CustomBillingParams, confirmationData: ConfirmationData) {
        val intent = Checkout.createConfirmationIntent(
            activity,
            confirmationData.confirmationUrl.orEmpty(),
            PaymentMethodType.BANK_CARD,
            getSecretKey(customBillingParams.encodedShopId),
            customBillingParams.shopId
        )

        confirmationLauncher?.launch(intent)
    }

    /**
     * The Activity Result API requires this call before the activity reaches STARTED. Calling it
     * again replaces both launchers with ones bound to the new activity.
     */
    fun register(activity: ComponentActivity) {
        tokenizeLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // If the result Intent is null, listeners get the productId with a null token
                    // and a null error.
                    val result: TokenizationResult? = it.data?.let { Checkout.createTokenizationResult(it) }
                    listeners.forEach {
                        it.onPurchaseUpdated(currentSubscription?.productId, result?.paymentToken, null)
                    }
                }

                // On cancel, the productId is reported as null even though currentSubscription is
                // still set. Result codes other than OK and CANCELED are ignored.
                Activity.RESULT_CANCELED -> listeners.forEach {
                    it.onPurchaseUpdated(null, null, YoocassaError.CancelledByUserError())
                }
            }
        }
        confirmationLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                // RESULT_OK gives a null error, RESULT_CANCELED a cancellation error and
                // RESULT_FIRST_USER a ConfirmationError; other codes are dropped.
                Activity.RESULT_OK -> listeners.forEach { it.onConfirmationUpdated() }
                Activity.RESULT_CANCELED -> listeners.forEach { it.onConfirmationUpdated(YoocassaError.CancelledByUserError()) }
                Activity.RESULT_FIRST_USER -> listeners.forEach { it.onConfirmationUpdated(YoocassaError.ConfirmationError()) }
            }
        }
    }

    /**
     * Callers pass either encodedShopId or a tariff shopName. A value equal to either of the two
     * shop resource strings picks its matching key resource, and any other value, including an
     * empty one, gets the default key.
     */
    private fun getSecretKey(shopId: String): String {
        return appContext.getString(
            when (shopId) {
                appContext.getString(R.string.mobile_shop_unique) -> R.string.mobile_secret_key_unique
                appContext.getString(R.string.mobile_shop_unique_oc) -> R.string.mobile_secret_key_unique_oc
                else -> R.string.mobile_secret_key
            }
        )
    }

    /**
     * Listeners are kept, so a later register restores callbacks to the same set.
     */
    fun unregister() {
        tokenizeLauncher = null
        confirmationLauncher = null
    }

    /**
     * A trial longer than zero days charges "1", for example a 7-day trial gives Amount 1 RUB. A
     * null trialPeriod or zero days charges price unchanged.
     */
    private fun YoocassaSubscription.resolveAmount(): String {
        return (if ((trialPeriod?.inDays() ?: 0) > 0)
            "1"
        else
            price)
    }

    companion object
}
