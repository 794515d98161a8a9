/*
 * Hosts the Compose payment flow in a bottom-sheet dialog fragment. Purchase arguments are read
 * from the fragment's Bundle into a PaymentViewModel, and PaymentComposeContent is rendered from
 * that model's state. The inner PaymentsUiEventsListener turns view-model events into Android
 * actions: launching SBP deep links or confirmation URLs for a result, showing auth, profile and
 * restore dialogs, showing snackbars and finishing the host activity. Outcomes leave through two
 * channels, a PurchaseSubscriptionScreenResult sent to ScreenResultDispatcher and the host
 * activity's setResult. onCreate loads the Koin module before it dispatches ScreenOpened, which is
 * the first use of viewModel there.
 */
package one.premier.handheld.presentationlayer.dialogs.payment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.compose.rememberNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior

import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickSignInEvent
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.misc.BrowserSpan
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.R

import java.io.Serializable

import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.results.PurchaseSubscriptionScreenResult
import one.premier.feature.payment.entity.Confirmation
import one.premier.feature.payment.entity.RestoreSubscriptionState
import one.premier.feature.payment.impl.di.paymentBillingModule
import one.premier.feature.payment.impl.di.paymentExtraCardModule
import one.premier.feature.payment.impl.presentation.PaymentArgs
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.PaymentViewModel
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.features.billing.presentationlayer.fragment.MobileRestoreSubscriptionDialog
import one.premier.handheld.presentationlayer.dialogs.payment.ui.base.Dialog as BaseDialog

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Dialog for billing screen
 */
class PaymentComposeDialog : AbstractComposeTransformerDialog(),
    SmsAuthDialogFragment.IListener {

    /**
     * Argument keys and factories. Each newInstance fills only some keys, and any key left out is
     * read back by the lazies below as null, or as false for booleans.
     */
    companion object {
        const val TAG = "MobilePaymentChooserDialog"

        /**
         * Used both as an activity result code and as an input to dismissWithResult; because 9 is
         * not RESULT_OK (-1), it always produces isSuccess = false there.
         */
        const val DISMISS_DIALOG = 9
        const val DISMISS_REASON_PLAY_ACCESS = 2

        const val CUSTOM_BILLING_PARAMS_ARG = "CUSTOM_BILLING_PARAMS_ARG"
        const val ARG_SUBSCRIPTION_REASON = "ARG_SUBSCRIPTION_REASON"
        const val EXTRAS_TRANSACTION_IDENTIFIER = "EXTRAS.TRANSACTION_IDENTIFIER"
        const val PRODUCT_ID = "productId"
        const val PRODUCT_CODES = "productCodes"
        const val TARIFF_ID = "tariffId"
        const val IS_PLAY_ACCESS_POST_AUTH = "isPlayAccessPostAuth"
        const val EXTRAS_SHOULD_RESTORE_SUBSCRIPTION = "ARG_SHOULD_RESTORE_SUBSCRIPTION"
        const val CHECK_TARIFF_AVAILABILITY = "checkTariffAvailability"

        const val SSO_FLOW_NAME = "SSO_FLOW_NAME"

        /**
         * Shop and tariff are stored under literal keys that shopArgLazy and tariffArgLazy read
         * back with getSerializable; a non-null tariff makes koinModule choose
         * paymentExtraCardModule.
         */
        fun newInstance(shop: Shop, tariff: Tariff, isAutoPay: Boolean) =
            PaymentComposeDialog().apply {
                arguments = bundleOf(
                    Pair("TARIFF_ARG", tariff),
                    Pair("SHOP_ARG", shop),
                    Pair("AUTO_PAY_KEY", isAutoPay)
                )
            }

        /**
         * Only the custom params are set, so every boolean flag reads false, every product or
         * tariff id reads null and paymentBillingModule is chosen.
         */
        fun newInstance(customBillingParams: CustomBillingParams) =
            PaymentComposeDialog().apply {
                arguments = bundleOf(
                    Pair(CUSTOM_BILLING_PARAMS_ARG, customBillingParams)
                )
            }

        /**
         * putIntegerArrayList needs an ArrayList, so the list is copied, for example listOf(1, 2)
         * becomes ArrayList [1, 2]; a null list stays null. The "AUTO_PAY_KEY" and "isAdDisabling"
         * literals must match the keys read by autoPayArgLazy and isDisablingAdsArgLazy.
         */
        fun newInstance(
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
        ): PaymentComposeDialog {
            return PaymentComposeDialog().apply {
                val bundle = Bundle()
                bundle.putString(PRODUCT_ID, productId)
                bundle.putIntegerArrayList(PRODUCT_CODES, productCodes?.let { ArrayList(it) })
                bundle.putString(TARIFF_ID, tariffId)
                bundle.putBoolean("AUTO_PAY_KEY", isAutoPay)
                bundle.putParcelable(ARG_SUBSCRIPTION_REASON, subscriptionReason)
                bundle.putBoolean(IS_PLAY_ACCESS_POST_AUTH, isPlayAccessPostAuth)
                bundle.putBoolean(EXTRAS_SHOULD_RESTORE_SUBSCRIPTION, shouldRestoreSubscription)
                bundle.putBoolean(CHECK_TARIFF_AVAILABILITY, checkTariffAvailability)
                bundle.putSerializable(SSO_FLOW_NAME, ssoFlowName)
                bundle.putSerializable(EXTRAS_TRANSACTION_IDENTIFIER, identifier)
                bundle.putBoolean("isAdDisabling", isDisablingAds)
                arguments = bundle
            }
        }
    }

    /**
     * Null until onCreate registers them; both deliver their result to handleSbpResult.
     */
    private var sbpPaymentLauncher: ActivityResultLauncher<Intent>? = null
    private var confirmationLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Each argument is read on first access, and requireArguments throws IllegalStateException if
     * the fragment has no arguments at that point.
     */
    private val isPlayAccessPostAuthLazy = lazy {
        requireArguments().getBoolean(IS_PLAY_ACCESS_POST_AUTH)
    }
    private val shopArgLazy: Lazy<Shop?> = lazy {
        BundleCompat.getSerializable(requireArguments(), "SHOP_ARG", Shop::class.java)
    }
    private val tariffArgLazy: Lazy<Tariff?> = lazy {
        BundleCompat.getSerializable(requireArguments(), "TARIFF_ARG", Tariff::class.java)
    }
    private val autoPayArgLazy = lazy {
        requireArguments().getBoolean("AUTO_PAY_KEY")
    }
    private val productIdArgLazy = lazy {
        // The null default makes a missing key yield null instead of an empty string.
        requireArguments().getString(PRODUCT_ID, null)
    }
    private val productCodesArgLazy = lazy {
        requireArguments().getIntegerArrayList(PRODUCT_CODES)
    }
    private val tariffIdArgLazy = lazy {
        requireArguments().getString(TARIFF_ID, null)
    }

    private val subscriptionReasonArgLazy = lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            ARG_SUBSCRIPTION_REASON,
            SubscriptionReason::class.java
        )
    }

    private val ssoFlowNameArgLazy = lazy {
        BundleCompat.getSerializable(requireArguments(), SSO_FLOW_NAME, SsoFlowName::class.java)
    }

    private val transactionIdentifierArgLazy = lazy {
        requireArguments().getSerializable(EXTRAS_TRANSACTION_IDENTIFIER)
    }

    private val shouldRestoreSubscriptionArgLazy = lazy {
        requireArguments().getBoolean(EXTRAS_SHOULD_RESTORE_SUBSCRIPTION)
    }

    private val checkTariffAvailabilityArgLazy = lazy {
        requireArguments().getBoolean(CHECK_TARIFF_AVAILABILITY)
    }

    /**
     * One empty Intent is reused as result data by onViewCreated and onAlreadySubscribe.
     */
    private val baseResultData = lazy { Intent() }

    /**
     * A tariff argument means a card is added for an extra tariff, so its key strategy is loaded;
     * otherwise the billing one.
     */
    private val koinModule = lazy {
        if (tariffArgLazy.value == null) paymentBillingModule else paymentExtraCardModule
    }
    
    private val isDisablingAdsArgLazy = lazy {
        requireArguments().getBoolean("isAdDisabling")
    }

    /**
     * Tapping outside on a tablet dismisses the dialog and finishes the activity without calling
     * dismissWithResult, so no screen result is dispatched on this path.
     */
    override val onTapOustideListener: IComposeDialogListener = object : IComposeDialogListener {
        override fun onTapOutsideTablet() {
            dismiss()
            requireActivity().finish()
        }
    }

    /**
     * The first access to the view model reads the payment arguments: shop, custom billing
     * params, tariff, product, flags and ad-disabling.
     */
    private val viewModel by viewModel<PaymentViewModel> { parametersOf(PaymentArgs(shopArgLazy.value,
        BundleCompat.getSerializable(requireArguments(), CUSTOM_BILLING_PARAMS_ARG, CustomBillingParams::class.java),
        tariffArgLazy.value,
        autoPayArgLazy.value,
        productIdArgLazy.value,
        productCodesArgLazy.value,
        tariffIdArgLazy.value,
        isPlayAccessPostAuthLazy.value,
        checkTariffAvailabilityArgLazy.value,
        shouldRestoreSubscriptionArgLazy.value,
        resources.getBoolean(gpm.tnt_premier.R.bool.gms_billing_enabled),
        isDisablingAds = isDisablingAdsArgLazy.value,
    )) }

    /**
     * Created on first use; its constructor reads dialog.viewModel, so creating the listener also
     * creates the view model.
     */
    private val paymentsUiEventsListenerLazy = lazy { PaymentsUiEventsListener(this) }
    /**
     * Resolved lazily from the global Koin container the first time showMessage runs.
     */
    private val snackbarManager by KoinJavaComponent.getKoin().inject<SnackbarManager>()

    private val screenResultDispatcher by KoinJavaComponent.getKoin().inject<ScreenResultDispatcher>()

    /**
     * Receives the outcome of the SmsAuthDialogFragment that onAuth shows and forwards it to the
     * view model as AuthCompleted.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        viewModel.dispatch(PaymentFeatureAction.AuthCompleted(isAuthSuccess))
    }

    /**
     * Cancelling reports failure, because DISMISS_DIALOG (9) is not RESULT_OK, and then closes the
     * host activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissWithResult(DISMISS_DIALOG)
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Phones are locked to portrait before super.onCreate; tablets keep their orientation.
        if (!isTablet) {
            lockOrientation(Configuration.ORIENTATION_PORTRAIT)
        }
        super.onCreate(savedInstanceState)

        // This adds the payment key strategy for as long as this dialog exists; onDestroy unloads
        // it again.
        loadKoinModules(koinModule.value)

        // Result launchers have to be registered during creation. Neither callback reads the
        // returned result, so any return from the external app dispatches PaymentFinished.
        sbpPaymentLauncher = registerForResult { handleSbpResult() }
        confirmationLauncher = registerForResult { handleSbpResult() }

        viewModel.dispatch(PaymentUIAction.ScreenOpened)
    }

    @Composable
    override fun onCreateContent() {
        // The nav controller is remembered across recompositions, and collecting stateFlow
        // recomposes the content on every new state.
        val navHostController = rememberNavController()
        val state = viewModel.stateFlow.collectAsState()

        // The first lambda is the close action: it reports failure, then finishes the activity.
        BaseDialog(
            {
                dismissWithResult(DISMISS_DIALOG)
                requireActivity().finish()
            }
        ) {
            // The function reference lets the content report its own result codes, for example
            // RESULT_OK for a completed purchase.
            PaymentComposeContent(
                viewModel = viewModel,
                paymentUiEventsListener = paymentsUiEventsListenerLazy.value,
                onDismissWithResult = ::dismissWithResult,
                navController = navHostController,
                state = state
            )
        }
    }

    /**
     * The cast assumes the base class builds a ComponentDialog; otherwise a ClassCastException is
     * thrown here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(dialog) {
            // Back press reports RESULT_CANCELED (0), which gives isSuccess = false, then finishes
            // the activity. The callback is bound to the dialog's lifecycle.
            dismissWithResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
        }

        return dialog
    }

    private fun handleSbpResult() {
        viewModel.dispatch(PaymentUIAction.PaymentFinished)
    }

    override fun onDestroy() {
        super.onDestroy()

        // koinModule was already resolved in onCreate, so the same module object chosen there is
        // unloaded here.
        unloadKoinModules(koinModule.value)
    }

    override fun onPause() {
        // Pause reaches the listener before super.onPause, mirroring onResume, where the listener
        // runs after super.
        paymentsUiEventsListenerLazy.value.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        paymentsUiEventsListenerLazy.value.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetBehavior = bottomDialogBehavior()
        // The sheet is opened fully expanded only when a behaviour is available; otherwise the
        // default is left alone.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Sets a default activity result of DISMISS_DIALOG, so a caller sees 9 unless a later
        // setResult, such as the one in onAlreadySubscribe, overwrites it.
        activity?.setResult(DISMISS_DIALOG, baseResultData.value)

        // The listener is tied to the view lifecycle, so it is removed with the view.
        childFragmentManager.setFragmentResultListener(
            "change_profile_result",
            viewLifecycleOwner,
            ::onChangeProfileResult,
        )
    }

    /**
     * Any result under this key finishes the activity; the request key and the bundle contents are
     * ignored.
     */
    private fun onChangeProfileResult(requestKey: String, result: Bundle) {
        requireActivity().finish()
    }

    private fun launchConfirmationUrl(confirmationUrl: String?) {
        // A null or empty URL is reported as ConfirmationError without launching anything.
        if (confirmationUrl.isNullOrEmpty()) {
            viewModel.dispatch(PaymentFeatureAction.ConfirmationError(Throwable("confirmationUrl is null")))
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, confirmationUrl.toUri())
            confirmationLauncher?.launch(intent)
        } catch (e: Throwable) {
            confirmationLauncher?.unregister()

            viewModel.dispatch(PaymentFeatureAction.ConfirmationError(e))
        }
    }

    /**
     * Only dispatches a screen result and leaves the dialog open; callers do the finishing.
     * RESULT_OK (-1) gives isSuccess = true, while 0 or 9 give false. The identifier is re-read
     * from the arguments on each call and is null when none was passed.
     */
    private fun dismissWithResult(resultCode: Int) {
        val isSuccess = resultCode == Activity.RESULT_OK
        screenResultDispatcher.dispatch(
            PurchaseSubscriptionScreenResult(
                isSuccess = isSuccess,
                identifier = arguments?.getSerializable(EXTRAS_TRANSACTION_IDENTIFIER)
            )
        )
    }

    private fun showMessage(@StringRes stringRes: Int) {
        snackbarManager.show(stringRes, actionTitleResId = null)
    }

    /**
     * The dialog parameter is the enclosing fragment itself, so dialog.x and outer members refer
     * to the same instance.
     */
    private inner class PaymentsUiEventsListener(private val dialog: PaymentComposeDialog) :
        PaymentUIEventsListener {

        /**
         * Initialised at construction time, which forces the outer view model to be created.
         */
        override val paymentViewModel: PaymentViewModel = dialog.viewModel

        /**
         * Reports success both through the dispatcher and through the activity result before
         * finishing.
         */
        override fun onAlreadySubscribe() {
            showMessage(R.string.payment_subscription_has_subscription)

            dismissWithResult(Activity.RESULT_OK)
            dialog.activity?.setResult(Activity.RESULT_OK, baseResultData.value)
            dialog.activity?.finish()
        }

        override fun onRestoreSubscription(restoreSubscription: RestoreSubscriptionState) {
            // Only a Success state carries the billing-period and title data; every other state
            // shows the variant with a null third argument.
            if (restoreSubscription is RestoreSubscriptionState.Success) {
                MobileRestoreSubscriptionDialog.newInstance(
                    true,
                    true,
                    restoreSubscription.billingPeriodExpired,
                    restoreSubscription.subscriptionTitle
                ).show(dialog.parentFragmentManager, "MobileRestoreSubscriptionDialog")
            } else {
                MobileRestoreSubscriptionDialog.newInstance(
                    false,
                    true,
                    null
                ).show(dialog.parentFragmentManager, "MobileRestoreSubscriptionDialog")
            }
        }

        override fun onSbpConfirmation(confirmation: Confirmation) {
            // The deep link is tried first. If it is empty, or launching it throws, the
            // confirmation URL is used instead. For example, an empty deep link with a null URL
            // ends in ConfirmationError.
            val deepLink = confirmation.deepLink
            val confirmationUrl = confirmation.confirmationUrl
            if (deepLink.isNullOrEmpty()) {
                launchConfirmationUrl(confirmationUrl)
                return
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW, deepLink.toUri())
                sbpPaymentLauncher?.launch(intent)
            } catch (e: Throwable) {
                sbpPaymentLauncher?.unregister()
                launchConfirmationUrl(confirmationUrl)
            }
        }

        override fun onAgreementLinkClick(url: String) {
            // Opens the URL by simulating a BrowserSpan click on the dialog's view, tinted with
            // color_primary; nothing happens once the view is gone.
            val color = ContextCompat.getColor(requireContext(), R.color.color_primary)
            dialog.view?.let {
                BrowserSpan(
                    url = url,
                    textColor = color,
                ).onClick(it)
            }
        }

        override fun onAuth() {
            // The analytics event is sent before the auth dialog appears. The SSO flow name is
            // null when it is not in the arguments, and the child fragment manager routes the
            // outcome back to onAuthorizationCompleted.
            AuthButtonClickSignInEvent("tv_kanaly").send()
            SmsAuthDialogFragment.newInstance(dialog.arguments?.let {
                BundleCompat.getSerializable(
                    it,
                    SSO_FLOW_NAME,
                    SsoFlowName::class.java
                )
            })
                .showSingleDialog(dialog.childFragmentManager, "SmsAuthDialogFragment")
        }

        override fun onChangeProfile() {
            // Shown on the child fragment manager under a fixed tag, with showSingleDialog as the
            // display call.
            ContentUnavailableDialog
                .newInstance(
                    dialog.requireContext().getString(R.string.payment_subscription_change_profile),
                    true,
                )
                .showSingleDialog(dialog.childFragmentManager, "ContentUnavailableDialog")
        }

        /**
         * Finishes without dispatching a screen result, so the caller receives whatever activity
         * result was last set, normally DISMISS_DIALOG from onViewCreated.
         */
        override fun onTechnicalError() {
            showMessage(R.string.error_technical_break)
            dialog.activity?.finish()
        }

        override fun onAlternativePayment() {
            // The link comes from app resources and is opened the same way as in
            // onAgreementLinkClick.
            val url = requireContext().resources.getString(gpm.tnt_premier.R.string.alternative_billing_link)
            val color = ContextCompat.getColor(requireContext(), R.color.color_primary)
            dialog.view?.let {
                BrowserSpan(
                    url = url,
                    textColor = color
                ).onClick(it)
            }
        }
    }
}
