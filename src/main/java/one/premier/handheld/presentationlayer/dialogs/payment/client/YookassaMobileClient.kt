package one.premier.handheld.presentationlayer.dialogs.payment.client

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Stable
import androidx.core.content.ContextCompat

import java.math.BigDecimal
import java.util.Currency

import one.premier.feature.payment.entity.Confirmation
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.presentation.client.YookassaClient
import one.premier.features.billing.yoocassa.R
import one.premier.features.shop.provider.api.TestBoxOffice
import one.premier.features.shop.provider.api.TestBoxOfficeProvider

import org.koin.java.KoinJavaComponent

import valvovia.YookassaResultCallback

import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.ui.color.ColorScheme

/**
 * Mobile implementation of Yookassa (EvtaTia) client.
 *
 * This class handles all Yookassa-specific logic for the mobile platform:
 * - Payment flow launching (tokenization and confirmation)
 * - Activity result handling
 */
@Stable
class YookassaMobileClient {

    /**
     * Resolved from Koin on first use, which is the first resolveSecretKey call, not when the
     * client is built.
     */
    private val boxOfficeProvider: Lazy<TestBoxOfficeProvider> = KoinJavaComponent.getKoin().inject()

    // Activity result launchers for Yookassa payment flows
    // These must be registered via registerResultLaunchers() before use
    private var tokenizeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Both launchers stay null until registerResultLaunchers runs and are null again after
     * destroy. Launching with a null launcher does nothing and reports nothing.
     */
    private var confirmationLauncher: ActivityResultLauncher<Intent>? = null

    // Listener for client-specific callbacks
    internal var listener: YookassaClient? = null

    /**
     * Resolves the Yookassa secret key based on the current test environment.
     *
     * @param context Android context for resource access
     * @return Secret key string for Yookassa SDK
     */
    private fun resolveSecretKey(context: Context): String =
        context.getString(
            when (boxOfficeProvider.value.currentTestBoxOffice) {
                // Any box office not listed here, including a null one, falls back to
                // mobile_secret_key.
                TestBoxOffice.PREPROD_TEST -> R.string.mobile_secret_key_preprod_test
                TestBoxOffice.PROD_TEST -> R.string.mobile_secret_key_prod_test
                TestBoxOffice.PREPROD_REAL -> R.string.mobile_secret_key_preprod_live
                else -> R.string.mobile_secret_key
            },
        )

    /**
     * Registers activity result launchers for payment flows.
     *
     * Must be called from ComponentActivity.onCreate() before any payment is initiated.
     * This sets up the callback handlers for:
     * - Tokenization result (when user provides card details)
     * - Confirmation result (when user completes 3DS confirmation)
     *
     * @param activity ComponentActivity to register launchers on
     */
    fun registerResultLaunchers(activity: ComponentActivity) {
        // Request code 1 marks tokenization. It must match the branches in YookassaResultCallback.
        // AndroidX only allows registering before the activity reaches STARTED.
        tokenizeLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                YookassaResultCallback(this, 1),
            )

        // Request code 0 marks secure confirmation.
        confirmationLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                YookassaResultCallback(this, 0),
            )
    }

    /**
     * Launches Yookassa payment flow to initiate tokenization.
     *
     * This triggers the Yookassa SDK to display the card input screen where users
     * enter their payment details. After successful submission, a payment token is returned.
     *
     * Note: On Android, payment always starts with tokenization. SecureConfirmation is
     * handled separately after receiving the tokenized payment object with confirmation details.
     *
     * @param context Android context
     * @param subscription Subscription to pay for
     */
    fun launchPay(context: Context, subscription: PurchaseSubscriptionInfo) {
        // If service is within free trial period - price should be 1
        val amountValue = if ((subscription.trialPeriod ?: 0) > 0 && !subscription.isGracePeriod) TRIAL_PRICE else subscription.price

        // The amount is TRIAL_PRICE ("1") only when trialPeriod > 0 and the subscription is not in
        // a grace period. A null trialPeriod counts as 0. Example: trialPeriod 7 with no grace
        // period charges 1 RUB. The same trialPeriod during a grace period charges the full price.
        // The currency is always RUB, and only bank cards are offered.
        val paymentParameters =
            PaymentParameters(
                amount = Amount(value = BigDecimal(amountValue), currency = Currency.getInstance("RUB")),
                title = subscription.title,
                subtitle = subscription.description,
                clientApplicationKey = resolveSecretKey(context),
                shopId = subscription.shopId,
                savePaymentMethod = SavePaymentMethod.ON,
                paymentMethodTypes = setOf(PaymentMethodType.BANK_CARD),
            )

        // Configure checkout UI with Premier color scheme
        val checkoutIntent =
            Checkout.createTokenizeIntent(
                context = context,
                paymentParameters = paymentParameters,
                uiParameters =
                    UiParameters(
                        showLogo = false,
                        colorScheme = ColorScheme(ContextCompat.getColor(context, gpm.tnt_premier.uikit.R.color.fresh_lemon)),
                    ),
            )

        // Launch Yookassa SDK checkout activity
        tokenizeLauncher?.launch(checkoutIntent)
    }

    /**
     * Launches Yookassa payment flow for secure confirmation.
     *
     * After tokenization is complete, this method is called to complete the payment
     * using the confirmation URL from the payment intent. This triggers 3D Secure
     * authentication if required by the bank.
     *
     * @param context Android context
     * @param shopId Shop identifier
     * @param confirmation Confirmation details from payment intent
     */
    fun launchSecureConfirmation(context: Context, shopId: String, confirmation: Confirmation) {
        // A null confirmationUrl is passed on as an empty string rather than stopping here. The
        // key is resolved again, so it matches the tokenization key only if currentTestBoxOffice
        // has not changed in between.
        val confirmationIntent =
            Checkout.createConfirmationIntent(
                context = context,
                confirmationUrl = confirmation.confirmationUrl.orEmpty(),
                paymentMethodType = PaymentMethodType.BANK_CARD,
                clientApplicationKey = resolveSecretKey(context),
                shopId = shopId,
            )

        // Launch confirmation SDK activity for 3DS authentication
        confirmationLauncher?.launch(confirmationIntent)
    }

    /**
     * Sets the listener for Yookassa client callbacks.
     */
    fun setListener(listener: YookassaClient) {
        // Only one listener is kept, and a new one replaces the old.
        this.listener = listener
    }

    /**
     * Clears the listener.
     */
    fun removeListener() {
        // Results that arrive after this are dropped, because every callback goes through
        // listener?.
        this.listener = null
    }

    /**
     * Releases resources. Should be called when the client is no longer needed.
     */
    fun destroy() {
        // After this, launchPay and launchSecureConfirmation do nothing until
        // registerResultLaunchers is called again.
        tokenizeLauncher = null
        confirmationLauncher = null
        listener = null
        removeListener()
    }

    /**
     * TRIAL_PRICE is still read by launchPay for trial amounts despite the deprecation.
     */
    companion object {
        /**
         * Extra tiny price value for trial subscription card binding
         */
        @Deprecated("Not present trial price for android")
        const val TRIAL_PRICE = "1"
    }
}
