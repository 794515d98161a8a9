/*
 * Runs a subscription purchase flow inside a dialog. When the view is created it shows a pending
 * spinner, asks the view model to load the product and tariff taken from the arguments, and
 * answers the view model's events by opening authorization, profile selection, the payment-method
 * chooser or an error toast. Payment uses an intent from the billing router, launched for a
 * result. A RESULT_OK result or an "already subscribed" event sets the success dismiss reason and
 * then dismisses. onDismiss reports dismissReason to the parent fragment or activity listener and
 * to the screen result dispatcher, and dismissReason is kept across recreation through the
 * saved-state bundle.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.ui.resources.AppResourceManager
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickSignInEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseChoosePaymentMethodBackClickEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowSubscriptionPaymentEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.misc.BrowserSpan
import gpm.tnt_premier.handheld.presentationlayer.models.SubscriptionHandlerlViewModel
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.smsAuthorization.SuccessWithSubscribeDialogFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView

import kotlinx.coroutines.launch

import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.PurchaseSubscriptionScreenArgs
import one.premier.base.navigation.results.PurchaseSubscriptionScreenResult
import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.models.SavedCardUi
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.handheld.presentationlayer.dialogs.payment.SelectBankDialog
import one.premier.handheld.presentationlayer.dialogs.payment.SelectBankListener
import one.premier.handheld.util.observePostAuthScreen
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.logger.Logger
import gpm.tnt_premier.featureBase.ui.extensions.put

/**
 * Implements the listeners of its child dialogs (SMS auth, success screen, bank selection), so
 * their outcomes come back to this fragment. Image loading for the compose screen is delegated to
 * SimpleImageLoaderProvider.
 */
class SubscriptionDialogFragment :
    AbstractTransformerDialog(),
    SmsAuthDialogFragment.IListener,
    SuccessWithSubscribeDialogFragment.IListener,
    SelectBankListener,
    IImageLoaderProvider by SimpleImageLoaderProvider {

    /**
     * The listener is looked up on the parent fragment first and then on the activity. If neither
     * implements it, the callback is skipped. Only onDismissDialog has no default body.
     */
    interface IListener {
        fun onDismissDialog(dialog: SubscriptionDialogFragment, dismissReason: Int)

        fun onDialogCreated() {
            //no op
        }

        fun onDialogCanceled() {
            //no op
        }

        fun onSelectPaymentDialogOpened() {
            //no op
        }
    }

    // set when the dialog is closed with the back button
    private var backPressed = false
    /**
     * Set once the payment-method chooser is composed. It is read only in onDismiss, to decide
     * whether the back-click analytics event is sent.
     */
    private var paymentDialogShown = false
    /**
     * Stays DISMISS_REASON_NONE unless a success path sets DISMISS_REASON_SUCCESS right before
     * dismiss(). Any other way of closing reports failure.
     */
    protected var dismissReason: Int = DISMISS_REASON_NONE

    /**
     * Resolved on first access through the given initializer object, so nothing is created until a
     * method needs the account manager.
     */
    private val accountManager: AccountManager by lazy(SubscriptionDialogFragmentAccountManagerLazy(this))

    private val billingRouter: IBillingRouter by lazy(SubscriptionDialogFragmentBillingRouterLazy(this))

    private val screenResultDispatcher: ScreenResultDispatcher by lazy(SubscriptionDialogFragmentScreenResultLazy(this))

    internal val viewModel: SubscriptionHandlerlViewModel
            by viewModels()

    /**
     * The views are found lazily on the given root, so they are looked up only when first touched.
     */
    inner class Holder(val view: View) {

        val processingView: ProcessingLargeView by lazy { view.findViewById(R.id.processing_view) }
        val composeView: ComposeView by lazy { view.findViewById(R.id.compose_view) }

        // On tablets it drops the fixed 482x382 dp size from onViewCreated back to wrap-content so
        // the next content can size the dialog, then hides the spinner.
        fun hideHolder() {
            if (isTablet()) setDialogSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            processingView.visibility = View.GONE
        }
    }

    private val errorHandler: ErrorHandlerImpl by lazy {
        ErrorHandlerImpl(AppResourceManager(requireContext()))
    }

    /**
     * view!! throws if first read before onCreateView has produced a view, so every use of holder
     * must come after the view exists.
     */
    internal val holder: Holder by lazy {
        Holder(view!!)
    }
    /**
     * Falls back to an empty string when the argument is absent. That value is passed to
     * viewModel.load unchanged.
     */
    private val productId: String
        get() = arguments?.getString(PRODUCT_ID) ?: ""
    internal val tariffId: String?
        get() = arguments?.getString(TARIFF_ID)

    protected val gmsBillingEnabled: Boolean by lazy {
        // The build's in-app billing switch, as the payment dialogs read it.
        resources.getBoolean(R.bool.gms_billing_enabled)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. Only RESULT_OK counts as success.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleSubscriptionResult(result.resultCode == Activity.RESULT_OK)
    }

    /**
     * A false result does nothing and leaves the dialog open. A true result shows the view model's
     * success text (or the default string), reports the status, refreshes the profile config, sets
     * the success reason and dismisses.
     */
    internal fun handleSubscriptionResult(isSuccess : Boolean) {
        if (isSuccess) {
            val text = viewModel.successText() ?: getString(R.string.payment_subscription_success)
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
            viewModel.reportChangePaymentSubscriptionStatus()
            accountManager.updateProfileConfig(true)
            dismissReason = DISMISS_REASON_SUCCESS
            dismiss()
        }
    }

    /**
     * Uses state-loss dismissal, so dismiss() called from result callbacks or flow collectors
     * after onSaveInstanceState does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Phones are locked to portrait before super.onCreate; tablets keep free rotation.
        if (!isTablet()) {
            lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        super.onCreate(savedInstanceState)

        // Restores the reason saved in onSaveInstanceState, so a success set before recreation is
        // still reported when the dialog later closes.
        dismissReason = savedInstanceState?.getInt(EXTRAS_DISMISS_REASON) ?: DISMISS_REASON_NONE
    }

    /**
     * The listener is told about the cancel before the base class handles it.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as? IListener ?: activity as? IListener)?.onDialogCanceled()

        super.onCancel(dialog)
    }

    /**
     * The cast requires the base dialog to be an AppCompatDialog. The back callback marks
     * backPressed and then dismisses, which makes onDismiss skip the back-click analytics event.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as AppCompatDialog).apply {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            onBackPressedDispatcher.addCallback(this@apply) {
                backPressed = true
                dismiss()
            }
        }
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.subscription_dialog, container, false)
    }

    override fun onDestroyView() {
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    /**
     * Stores dismissReason next to the base state so onCreate can read it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRAS_DISMISS_REASON, dismissReason)
    }

    /**
     * Runs in this order: listener, screen result dispatcher, analytics, base class. For example,
     * if the chooser was shown and the user taps outside, backPressed is false and the reason is
     * NONE, so the event is sent. If back was pressed instead, the event is not sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (parentFragment as? IListener ?: activity as? IListener)?.onDismissDialog(
            dialog = this@SubscriptionDialogFragment,
            dismissReason = dismissReason
        )

        dispatchScreenResult(dismissReason)

        if (backPressed.not()) {
            if (dismissReason != DISMISS_REASON_SUCCESS && paymentDialogShown) {
                PurchaseChoosePaymentMethodBackClickEvent(
                    isTv = false,
                    isTablet = isTablet(),
                ).send()
            }
        }

        super.onDismiss(dialog)
    }

    /**
     * Both branches copy the same transaction identifier from the arguments, and only isSuccess
     * differs. The identifier is null when the fragment was built without one, as the
     * parameter-list newInstance does.
     */
    private fun dispatchScreenResult(reason: Int) {
        val result = when (reason) {
            DISMISS_REASON_SUCCESS -> {
                PurchaseSubscriptionScreenResult(
                    isSuccess = true,
                    identifier = arguments?.getSerializable(EXTRAS_TRANSACTION_IDENTIFIER),
                )
            }

            else -> {
                PurchaseSubscriptionScreenResult(
                    isSuccess = false,
                    identifier = arguments?.getSerializable(EXTRAS_TRANSACTION_IDENTIFIER),
                )
            }
        }

        screenResultDispatcher.dispatch(result = result)
    }

    /**
     * Forwards explicitly to the interface's default body, which a Kotlin override of a default
     * member needs.
     */
    override fun onDismissDialog(fragment: SuccessWithSubscribeDialogFragment, dismissSubscriptionDialog: Boolean) {
        super<SuccessWithSubscribeDialogFragment.IListener>.onDismissDialog(fragment, dismissSubscriptionDialog)
    }

    /**
     * A failed subscription leaves this dialog open. Success goes through finishWithSubscription,
     * so the dismiss reason becomes success.
     */
    override fun onSubscriptionCompleted(dialog: SuccessWithSubscribeDialogFragment, isSubscriptionSuccess: Boolean) {
        if (isSubscriptionSuccess) {
            finishWithSubscription()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as? IListener ?: activity as? IListener)?.onDialogCreated()

        // The bank chooser posts this key to close the whole purchase dialog, not just itself.
        childFragmentManager.setFragmentResultListener("CLOSE_SELECT_BANK_DIALOG_KEY", viewLifecycleOwner) { _, _ ->
            dismiss()
        }

        // Tablets get a fixed size converted from dp to pixels. For example, at density 2.0,
        // 482x382 dp becomes 964x764 px.
        if (isTablet()) {
            context?.let { nonNullContext ->
                val width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        482f,
                        nonNullContext.resources.displayMetrics
                ).toInt()

                val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        382f,
                        nonNullContext.resources.displayMetrics
                ).toInt()

                setDialogSize(width, height)
            }
        }

        // The error view's retry reloads with the same product and tariff ids.
        holder.processingView.setErrorHandler(errorHandler) { viewModel.load(productId, tariffId) }
        context?.let {
            val color = ContextCompat.getColor(it, R.color.transparent)
            holder.processingView.setBackgroundColor(color)
        }
        // The spinner is set to pending before load starts, so it is visible until an event hides
        // the holder.
        holder.processingView.pending()

        // Reloads only when the profile actually changed and the main profile is now selected. Any
        // other result closes the dialog.
        childFragmentManager.setFragmentResultListener("change_profile_result", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("is_profile_change") && viewModel.isMainProfileSelected) {
                viewModel.load(productId, tariffId)
            } else {
                dismiss()
            }
        }

        // Collected in the fragment's lifecycleScope, not the view's. Each non-null subscription
        // data starts a purchase; null values are ignored.
        lifecycleScope.launch {
            viewModel.subscriptionData.collect { data ->
                if (data != null) startPay(data)
            }
        }
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is SubscriptionHandlerlViewModel.Event.SelectPayment -> openSelectPaymentDialog(event.productId)
                    SubscriptionHandlerlViewModel.Event.Authorization -> openAuthDialog()
                    SubscriptionHandlerlViewModel.Event.ProfileSelection -> openProfileSelection()
                    SubscriptionHandlerlViewModel.Event.HasSubscription -> finishWithSubscription()
                    SubscriptionHandlerlViewModel.Event.PaymentError -> showPaymentErrorToast()
                }
            }
        }

        // Loading is started only after both collectors are launched. Everything after this is
        // driven by the events and data the view model emits.
        viewModel.load(productId, tariffId)
        // Post-auth screen observation is opt-in through the argument set by newBundle.
        if (arguments?.getBoolean(IS_OBSERVE_POST_AUTH_SCREEN, false) == true) {
            observePostAuthScreen(accountManager.postAuthScreenEvent)
        }
    }

    /**
     * A successful sign-in restarts the load with the same ids. A failed or abandoned one closes
     * the purchase dialog.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        if (isAuthSuccess) {
            viewModel.load(productId, tariffId)
        } else {
            dismiss()
        }
    }

    /**
     * An SBP payment carries only the bank scheme, with no saved card and no payment method id.
     */
    override fun onBankClicked(bankSchema: String?, shop: Shop) {
        openPaymentScreen(shop = shop, savedCardsPaymentMethodId = null, sbpPaymentData = SbpPaymentData(bankSchema = bankSchema), savedCardUi = null)
    }

    internal fun openPaymentScreen(
        shop: Shop,
        savedCardsPaymentMethodId: String?,
        sbpPaymentData: SbpPaymentData?,
        savedCardUi: SavedCardUi?,
    ) {
        // Nothing is launched while the host activity is finishing.
        if (requireActivity().isFinishing) {
            return
        }

        val context = requireContext()
        // If the router has no billing intent for this shop, the method returns quietly and the
        // dialog keeps its current content.
        val intent = billingRouter.getBillingIntent(context, shop) ?: return

        // Missing content arguments are sent as empty strings, while the payment method, SBP data
        // and saved card extras may be null.
        intent.apply {
            putExtra(CONTENT_ID, arguments?.getString(CONTENT_ID) ?: "")
            putExtra(CONTENT_TYPE, arguments?.getString(CONTENT_TYPE) ?: "")
            putExtra(SEASON, arguments?.getString(SEASON) ?: "")
            putExtra(EPISODE_NUMBER, arguments?.getString(EPISODE_NUMBER) ?: "")
            putExtra("PAYMENT_METHOD_ID", savedCardsPaymentMethodId)
            putExtra("IS_GRACE", false)
            putExtra("SBP_DATA", sbpPaymentData)
            putExtra("SAVED_CARD", savedCardUi)
        }

        resultLauncher.launch(intent)
    }

    /**
     * The listener and dispatcher hear of it once, from onDismiss, with the success reason.
     */
    internal fun finishWithSubscription() {
        Toast.makeText(
            activity,
            getString(R.string.payment_subscription_has_subscription),
            Toast.LENGTH_SHORT
        ).show()
        dismissReason = DISMISS_REASON_SUCCESS
        dismiss()
    }

    /**
     * Hides the spinner and opens the alternative billing link by invoking the span's click on the
     * root view. The dialog itself stays open.
     */
    private fun openAlternativePayment() {
        holder.hideHolder()
        val link = resources.getString(R.string.alternative_billing_link)
        val color = ContextCompat.getColor(requireContext(), R.color.color_primary)
        BrowserSpan(link, textColor = color).onClick(holder.view)
    }

    private fun openAuthDialog() {
        holder.hideHolder()
        AuthButtonClickSignInEvent("tv_kanaly").send()
        SmsAuthDialogFragment.newInstance().showSingleDialog(childFragmentManager, "SmsAuthDialogFragment")
    }

    private fun openProfileSelection() {
        holder.hideHolder()
        val message = getString(R.string.payment_subscription_change_profile)
        ContentUnavailableDialog.newInstance(message).showSingleDialog(childFragmentManager, "ContentUnavailableDialog")
    }

    /**
     * paymentDialogShown is set before the content is composed. The compose callbacks route to the
     * payment screen, the bank chooser or the alternative link, and the listener is told
     * afterwards.
     */
    private fun openSelectPaymentDialog(selectedProductId: String) {
        PurchaseDialogShowSubscriptionPaymentEvent().send()
        paymentDialogShown = true
        holder.hideHolder()
        holder.composeView.setContent {
            SelectPaymentMethodScreen(
                productId = selectedProductId,
                imageLoader = loader(),
                onPaymentClick = { shop, paymentMethodId, sbpPaymentData, savedCardUi ->
                    openPaymentScreen(shop, paymentMethodId, sbpPaymentData, savedCardUi)
                },
                onSbpClick = { shop -> toBankChooserScreen(shop) },
                onAlternativePaymentClick = { openAlternativePayment() },
            )
        }
        (parentFragment as? IListener ?: activity as? IListener)?.onSelectPaymentDialogOpened()
    }

    /**
     * Logs, shows a generic error and dismisses. dismissReason is left unchanged, so the
     * dispatcher receives a failure result.
     */
    private fun showPaymentErrorToast() {
        Logger.unknownError(TAG, null)
        Toast.makeText(activity, resources.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * Only the product id from the data is used, together with the billing switch read from
     * resources.
     */
    private fun startPay(data: SubscriptionHandlerlViewModel.SubscriptionData) {
        viewModel.buy(data.productId, gmsBillingEnabled)
    }

    private fun toBankChooserScreen(shop: Shop) {
        SelectBankDialog.show(childFragmentManager, this, shop)
    }

    /**
     * The window's attributes are changed and then assigned back, which is what makes the window
     * apply the new size.
     */
    private fun setDialogSize(width: Int, height: Int) {
        val attributes = dialog?.window?.attributes
        attributes?.width = width
        attributes?.height = height
        dialog?.window?.attributes = attributes as WindowManager.LayoutParams
    }

    companion object {
        const val CONTENT_ID = "contentId"
        const val CONTENT_TYPE = "contentType"
        /**
         * The only two values dismissReason takes. They are sent unchanged to
         * IListener.onDismissDialog.
         */
        const val DISMISS_REASON_NONE = 0
        const val DISMISS_REASON_SUCCESS = 1
        const val EPISODE_NUMBER = "EPISODE_NUMBER"
        const val EXTRAS_DISMISS_REASON = "EXTRAS.DISMISS_REASON"
        const val EXTRAS_FILM_VIDEO_ID = "EXTRAS.FILM_VIDEO_ID"
        const val EXTRAS_FROM_SCREEN = "EXTRAS.FROM_SCREEN"
        const val EXTRAS_SOURCE_TAG = "EXTRAS.SOURCE_TAG"
        const val EXTRAS_TRANSACTION_IDENTIFIER = "EXTRAS.TRANSACTION_IDENTIFIER"
        const val EXTRAS_TYPE = "EXTRAS.TYPE"
        const val EXTRA_SIMPLIFIED_FLOW = "auth"
        const val IS_OBSERVE_POST_AUTH_SCREEN = "isObservePostAuthScreen"
        const val PRODUCT_ID = "productId"
        const val SEASON = "SEASON"
        const val TAG = "SubscriptionDialogFragment"
        const val TARIFF_ID = "tariffId"

        /**
         * A null type or fromScreen is stored as an empty string. The other nullable strings are
         * stored as given, so reads of them return null.
         */
        fun newBundle(
            type: String?,
            fromScreen: String?,
            simplifiedFlow: Boolean = false,
            contentId: String,
            contentType: String,
            season: String? = null,
            episodeNumber: String? = null,
            productId: String? = null,
            tariffId: String? = null,
            isObservePostAuthScreen: Boolean = false,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(EXTRAS_TYPE, type ?: "")
            bundle.putString(EXTRAS_FROM_SCREEN, fromScreen ?: "")
            bundle.putBoolean(EXTRA_SIMPLIFIED_FLOW, simplifiedFlow)
            bundle.putString(CONTENT_ID, contentId)
            bundle.putString(CONTENT_TYPE, contentType)
            bundle.putString(SEASON, season)
            bundle.putString(EPISODE_NUMBER, episodeNumber)
            bundle.putString(PRODUCT_ID, productId)
            bundle.putString(TARIFF_ID, tariffId)
            bundle.putBoolean(IS_OBSERVE_POST_AUTH_SCREEN, isObservePostAuthScreen)
            return bundle
        }

        /**
         * Defaults fromScreen to "UNKNOWN" and leaves the product and tariff ids null, so loading
         * then uses an empty product id.
         */
        fun newInstance(
            type: String? = null,
            fromScreen: String? = "UNKNOWN",
            simplifiedFlow: Boolean = false,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null,
            productId: String? = null,
            tariffId: String? = null,
            isObservePostAuthScreen: Boolean = false,
        ): SubscriptionDialogFragment {
            return SubscriptionDialogFragment().apply {
                arguments = newBundle(
                    type,
                    fromScreen,
                    simplifiedFlow,
                    contentId,
                    contentType,
                    season,
                    episodeNumber,
                    productId,
                    tariffId,
                    isObservePostAuthScreen
                )
            }
        }

        /**
         * Built from navigation args: contentId falls back to an empty string and no product or
         * tariff id is set. The film video id and transaction identifier are added on top, and the
         * identifier is later returned in the screen result.
         */
        fun newInstance(args: PurchaseSubscriptionScreenArgs): SubscriptionDialogFragment {
            val bundle = newBundle(
                type = null,
                fromScreen = null,
                contentId = args.filmVideoId ?: "",
                contentType = args.contentType,
            )
            bundle.put(EXTRAS_FILM_VIDEO_ID, args.filmVideoId)
            bundle.put(EXTRAS_TRANSACTION_IDENTIFIER, args.identifier)
            return SubscriptionDialogFragment().apply { arguments = bundle }
        }
    }
}
