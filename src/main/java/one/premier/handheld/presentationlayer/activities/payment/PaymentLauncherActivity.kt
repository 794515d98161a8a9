/*
 * Reads purchase arguments from the intent extras, passes the product-related ones to a view
 * model, and carries out the side effects that view model emits. Depending on the effect, it shows
 * the SMS auth dialog, the profile switch dialog or a snackbar, or it starts PaymentActivity. When
 * the screen closes, it reports the result both to the screen result dispatcher and to the caller.
 * Dialog results and the payment result go back to the view model as actions, so every branch of
 * the flow is decided there. The intents that start this screen are built by the companion's
 * getIntent overloads, and each overload writes its own subset of the extra keys.
 */
package one.premier.handheld.presentationlayer.activities.payment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.R
import kotlinx.coroutines.launch
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.results.PurchaseSubscriptionScreenResult
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect
import one.premier.handheld.presentationlayer.activities.payment.redux.action.UiAction
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Implements SmsAuthDialogFragment.IListener so the auth dialog shown on NavigateToAuth can report
 * back here. Implements AppNavigationOwner so code in this window can reach the navigator built
 * below.
 */
class PaymentLauncherActivity : AppCompatActivity(), SmsAuthDialogFragment.IListener, AppNavigationOwner<INavigatorMobile> {

    internal val deepLinkManager: DeepLinkManager by KoinJavaComponent.getKoin().inject()

    private val screenResultDispatcher: ScreenResultDispatcher by KoinJavaComponent.getKoin().inject()

    private val snackbarManager: SnackbarManager by KoinJavaComponent.getKoin().inject()

    /**
     * Shop, custom billing params and tariff are only written by the shop-based and custom-billing
     * getIntent overloads; after the product overload they stay null and StartPayment falls
     * through to its last branch.
     */
    private val shop: Shop? by lazy {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_SHOP, Shop::class.java)
        } else {
            intent.getParcelableExtra(ARG_SHOP)
        }
    }

    private val customBillingParams: CustomBillingParams? by lazy {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_CUSTOM_BILLING_PARAMS, CustomBillingParams::class.java)
        } else {
            intent.getParcelableExtra(ARG_CUSTOM_BILLING_PARAMS)
        }
    }

    private val tariff: Tariff? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_TARIFF, Tariff::class.java)
        } else {
            intent.getParcelableExtra(ARG_TARIFF)
        }
    }

    /**
     * Reads the same ARG_AUTO_PAY_KEY extra as isAutoPay; this copy feeds the shop branch of
     * StartPayment, the other one the product branch.
     */
    private val isAutoPayFromShop: Boolean by lazy {
        intent.getBooleanExtra(ARG_AUTO_PAY_KEY, false)
    }

    /**
     * The transaction identifier is never interpreted here; it is forwarded to PaymentActivity on
     * the product branch, echoed back in resultIntent and carried in
     * PurchaseSubscriptionScreenResult.
     */
    private val identifier: Serializable? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ARG_TRANSACTION_IDENTIFIER, Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(ARG_TRANSACTION_IDENTIFIER)
        }
    }

    internal val productId: String? by lazy {
        intent.getStringExtra(ARG_PRODUCT_ID)
    }

    /**
     * Comes back as the ArrayList written by putIntegerArrayListExtra; null when the intent came
     * from the shop or custom-billing overload.
     */
    internal val productCodes: List<Int>? by lazy {
        intent.getIntegerArrayListExtra(ARG_PRODUCT_CODES)
    }

    internal val tariffId: String? by lazy {
        intent.getStringExtra(ARG_TARIFF_ID)
    }

    private val isAutoPay: Boolean by lazy {
        intent.getBooleanExtra(ARG_AUTO_PAY_KEY, false)
    }

    internal val subscriptionReason: SubscriptionReason? by lazy {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_SUBSCRIPTION_REASON, SubscriptionReason::class.java)
        } else {
            intent.getParcelableExtra(ARG_SUBSCRIPTION_REASON)
        }
    }

    internal val isPlayAccessPostAuth: Boolean by lazy {
        intent.getBooleanExtra(ARG_IS_PLAY_ACCESS_POST_AUTH, false)
    }

    private val shouldRestoreSubscription: Boolean by lazy {
        intent.getBooleanExtra(ARG_SHOULD_RESTORE_SUBSCRIPTION, false)
    }

    private val checkTariffAvailability: Boolean by lazy {
        intent.getBooleanExtra(ARG_CHECK_TARIFF_AVAILABILITY, false)
    }

    /**
     * getIntent stores the value as its name string, and valueOf turns it back; with no flow name
     * given the extra is absent and this stays null.
     */
    private val ssoFlowName: SsoFlowName? by lazy {
        intent.getStringExtra(ARG_SSO_FLOW_NAME)?.let(SsoFlowName::valueOf)
    }

    /**
     * Typed nullable because of the safe call on intent; StartPayment compares it with == true, so
     * null is treated as false.
     */
    internal val isDisablingAds: Boolean? by lazy {
        intent?.getBooleanExtra(ARG_IS_DISABLING_ADS, false)
    }

    internal val isOpenedByDeeplink: Boolean by lazy {
        intent?.getBooleanExtra(ARG_IS_OPENED_BY_DEEPLINK, false) ?: false
    }

    internal val forcePassMediaAuthCheck: Boolean by lazy {
        intent?.getBooleanExtra(ARG_FORCE_PASS_MEDIA_AUTH_CHECK, false) ?: false
    }

    /**
     * The view model's definition takes the launch arguments as one PaymentLauncherArguments
     * parameter, built from the intent's values.
     */
    internal val viewModel by viewModel<PaymentLauncherViewModel> {
        parametersOf(
            PaymentLauncherArguments(
                productId,
                tariffId,
                productCodes,
                isDisablingAds,
                isPlayAccessPostAuth,
                isOpenedByDeeplink,
                forcePassMediaAuthCheck
            )
        )
    }

    /**
     * Built once on first use, so the same identifier extra is attached to the result whenever
     * setResult runs.
     */
    private val resultIntent: Intent by lazy {
        Intent().apply {
            putExtra(ARG_TRANSACTION_IDENTIFIER, identifier)
        }
    }

    /**
     * One navigator instance per activity; appNavigator returns this same object every time.
     */
    private val navigator by lazy {
        AppNavigatorImpl(this, supportFragmentManager)
    }

    /**
     * Null until onCreate registers it; the safe call in StartPayment means a launch attempted
     * before registration does nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override val appNavigator: INavigatorMobile
        get() = navigator

    /**
     * Both success and failure of SMS auth go to the view model as AuthCompleted, and the view
     * model chooses what follows.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        viewModel.dispatch(PaymentLauncherAction.AuthCompleted(isAuthSuccess))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(one.premier.features.billing.R.layout.activity_launcher_payment)
        // Registration has to happen during onCreate, before the activity is started, as the
        // Activity Result API requires. When PaymentActivity returns, its result code is passed to
        // the view model inside a CloseScreen action.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.dispatch(SideEffect.CloseScreen(result.resultCode))
        }
        // Dispatched only on first creation. After recreation the view model keeps its state, so
        // the flow is not restarted.
        if (savedInstanceState == null) {
            viewModel.dispatch(UiAction.OnCreate)
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen and system bar
        // bounds.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Any fragment result under this key counts as a completed profile switch; the bundle is
        // ignored and true is always sent.
        supportFragmentManager.setFragmentResultListener(ARG_CHANGE_PROFILE_RESULT, this) { _, _ ->
            viewModel.dispatch(PaymentLauncherAction.SwitchProfileCompleted(true))
        }
        // lifecycleScope runs this collection on the main thread until the activity is destroyed,
        // so onSideEffect can touch views and fragments directly.
        lifecycleScope.launch {
            viewModel.sideEffects.collect { onSideEffect(it) }
        }
    }

    private fun onSideEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.NavigateToAuth -> {
                // The dialog reports back through onAuthorizationCompleted; ssoFlowName may be
                // null when the intent carried none.
                SmsAuthDialogFragment.newInstance(ssoFlowName)
                    .show(supportFragmentManager, "SmsAuthDialogFragment")
            }

            is SideEffect.NavigateToSwitchProfile -> {
                ContentUnavailableDialog.newInstance(getString(R.string.payment_subscription_change_profile), true)
                    .show(supportFragmentManager, "ContentUnavailableDialog")
            }

            is SideEffect.StartPayment -> {
                // Copying the lazy properties into locals lets the null checks below smart-cast
                // them to non-null types.
                val customBillingParams = customBillingParams
                val shop = shop
                val tariff = tariff
                // A shop with a tariff takes precedence, then custom billing params, then the product arguments
                val intent = if (shop != null && tariff != null) {
                    PaymentActivity.getIntent(this, shop, isAutoPayFromShop, tariff)
                } else if (customBillingParams != null) {
                    PaymentActivity.getIntent(this, customBillingParams)
                } else {
                    // Example: a shop without a tariff fails the first check, and with no custom
                    // params the flow lands here, ignoring the shop.
                    PaymentActivity.getIntent(
                        this,
                        productId,
                        productCodes?.toList(),
                        tariffId,
                        isAutoPay,
                        subscriptionReason,
                        isPlayAccessPostAuth,
                        checkTariffAvailability,
                        shouldRestoreSubscription,
                        ssoFlowName,
                        identifier,
                        isDisablingAds == true
                    )
                }
                // The outcome arrives in the callback registered in onCreate, not here.
                resultLauncher?.launch(intent)
            }

            is SideEffect.ShowTechnicalMessage -> {
                snackbarManager.show(R.string.error_technical_break, actionTitleResId = null)
            }

            is SideEffect.ShowAlreadySubscribeMessage -> {
                snackbarManager.show(R.string.payment_subscription_has_subscription, actionTitleResId = null)
            }

            is SideEffect.CancelRedirect -> {
                appNavigator.cancelRedirect()
            }

            is SideEffect.CloseScreen -> {
                // A null result skips both reporting steps and only finishes, so the caller sees
                // the platform default RESULT_CANCELED. For example, RESULT_OK becomes a
                // successful PurchaseSubscriptionScreenResult, and any other code becomes an
                // unsuccessful one.
                effect.result?.let { result ->
                    screenResultDispatcher.dispatch(
                        PurchaseSubscriptionScreenResult(result == RESULT_OK, identifier)
                    )
                }
                effect.result?.let { result ->
                    setResult(result, resultIntent)
                }
                // Finishing happens for every CloseScreen, with or without a result.
                finish()
            }
        }
    }

    /**
     * Extra keys shared by the getIntent builders and the lazy readers above; a key must match on
     * both sides or the reader silently gets its default.
     */
    companion object {
        private const val ARG_SHOP = "SHOP"
        private const val ARG_TARIFF = "TARIFF"
        private const val ARG_CUSTOM_BILLING_PARAMS = "CUSTOM_BILLING_PARAMS"
        private const val ARG_AUTO_PAY_KEY = "AUTO_PAY_KEY"

        private const val ARG_PRODUCT_ID = "productId"
        private const val ARG_PRODUCT_CODES = "productCodes"
        private const val ARG_TARIFF_ID = "tariffId"

        private const val ARG_IS_PLAY_ACCESS_POST_AUTH = "isPlayAccessPostAuth"
        private const val ARG_SUBSCRIPTION_REASON = "ARG_SUBSCRIPTION_REASON"
        private const val ARG_SHOULD_RESTORE_SUBSCRIPTION = "ARG_SHOULD_RESTORE_SUBSCRIPTION"
        private const val ARG_CHANGE_PROFILE_RESULT = "change_profile_result"
        private const val ARG_CHECK_TARIFF_AVAILABILITY = "checkTariffAvailability"
        private const val ARG_SSO_FLOW_NAME = "SSO_FLOW_NAME"
        private const val ARG_TRANSACTION_IDENTIFIER = "EXTRAS.TRANSACTION_IDENTIFIER"
        private const val ARG_IS_DISABLING_ADS = "isAdDisabling"
        private const val ARG_IS_OPENED_BY_DEEPLINK = "isOpenedByDeeplink"
        private const val ARG_FORCE_PASS_MEDIA_AUTH_CHECK = "forcePassMediaAuthCheck"

        /**
         * This builds a shop-based intent. The shop's productId is also written under
         * ARG_PRODUCT_ID, so the view model gets a product id on this path as well.
         */
        fun getIntent(context: Context, tariff: Tariff, shop: Shop, isAutoPay: Boolean): Intent {
            return Intent(context, PaymentLauncherActivity::class.java).apply {
                putExtra(ARG_SHOP, shop)
                putExtra(ARG_TARIFF, tariff)
                putExtra(ARG_PRODUCT_ID, shop.productId)
                putExtra(ARG_AUTO_PAY_KEY, isAutoPay)
            }
        }

        /**
         * Writes only the custom billing params. The view model's arguments are therefore all null
         * or false on this path, and StartPayment takes the custom-billing branch.
         */
        fun getIntent(context: Context, customBillingParams: CustomBillingParams): Intent {
            return Intent(context, PaymentLauncherActivity::class.java).apply {
                putExtra(ARG_CUSTOM_BILLING_PARAMS, customBillingParams)
            }
        }

        /**
         * Every argument has a default, so callers name only what they need. Unset values are
         * still written as null or false extras, which the readers treat the same as absent ones.
         */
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
            isOpenedByDeeplink: Boolean = false,
            forcePassMediaAuthCheck: Boolean = false
        ): Intent {
            return Intent(context, PaymentLauncherActivity::class.java).apply {
                putExtra(ARG_PRODUCT_ID, productId)
                // putIntegerArrayListExtra requires an ArrayList, so any List is copied into one;
                // a null list stays null.
                putIntegerArrayListExtra(ARG_PRODUCT_CODES, productCodes?.let { ArrayList(it) })
                putExtra(ARG_TARIFF_ID, tariffId)
                putExtra(ARG_AUTO_PAY_KEY, isAutoPay)
                // The cast selects the Parcelable overload of putExtra, which matches the
                // getParcelableExtra used to read it back.
                putExtra(ARG_SUBSCRIPTION_REASON, subscriptionReason as Parcelable?)
                putExtra(ARG_IS_PLAY_ACCESS_POST_AUTH, isPlayAccessPostAuth)
                putExtra(ARG_SHOULD_RESTORE_SUBSCRIPTION, shouldRestoreSubscription)
                putExtra(ARG_CHECK_TARIFF_AVAILABILITY, checkTariffAvailability)
                // Only the name is stored, and the ssoFlowName reader rebuilds the value with
                // valueOf.
                putExtra(ARG_SSO_FLOW_NAME, ssoFlowName?.name)
                // Goes through the Serializable overload, which matches getSerializableExtra on
                // the reading side.
                putExtra(ARG_TRANSACTION_IDENTIFIER, identifier)
                putExtra(ARG_IS_DISABLING_ADS, isDisablingAds)
                putExtra(ARG_IS_OPENED_BY_DEEPLINK, isOpenedByDeeplink)
                putExtra(ARG_FORCE_PASS_MEDIA_AUTH_CHECK, forcePassMediaAuthCheck)
            }
        }
    }
}
