package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.setMargins
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.withResumed
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import valvovia.viewmodels.ViewModelFactoryHolder
import valvovia.callbacks.PurchaseResultCallback
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractPurchaseTask
import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.flux.BillingTimer
import one.premier.features.billing.presentationlayer.flux.Timer
import one.premier.features.billing.presentationlayer.models.BillingViewModel
import one.premier.features.billing.presentationlayer.models.SavedCardUi
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError

/**
 * Fragment that runs one purchase task kept in BillingViewModel. It creates the task or reuses the
 * existing one, collects the task's state flow, and maps each state to a UI change, a back-press
 * toggle, a router launch or closing the activity.
 */
class YoocassaMobileBillingDialogFragment : AbstractYoocassaDialogFragment<YoocassaMobileBillingDialogFragment.Holder>() {

    companion object {
        const val TAG = "YOOCASSA_MOBILE_BILLING_FRAGMENT"

        const val SHOP = "SHOP"
        /**
         * Extra key of the result intent that is set on ReportSuccess; it carries the productId
         * cached in onResume.
         */
        const val PRODUCT_ID = "PRODUCT_ID"
        const val SAVED_CARD = "SAVED_CARD"

        const val CUSTOM_BILLING_PARAMS = "CUSTOM_BILLING_PARAMS"

        /**
         * @param shop The application internal object with information about the product
         * @param isGrace Flag that indicates if product is purchased on a grace account
         */
        fun newInstance(
            shop: Shop,
            paymentMethodId: String? = null,
            isGrace: Boolean = false,
            sbpData: SbpPaymentData? = null,
            savedCard: SavedCardUi?
        ): YoocassaMobileBillingDialogFragment {
            // Shop-path arguments. loadTask creates a shop task whenever SHOP is present. Later, a
            // null PAYMENT_METHOD_ID sends the user to the router's payment flow, and a non-null
            // one creates a payment with the saved method and SAVED_CARD.
            return YoocassaMobileBillingDialogFragment().apply {
                arguments = bundleOf(
                    SHOP to shop,
                    "PAYMENT_METHOD_ID" to paymentMethodId,
                    "IS_GRACE" to isGrace,
                    "SBP_DATA" to sbpData,
                    SAVED_CARD to savedCard
                )
            }
        }

        /**
         * @param billingInfo object with information about the purchase
         * @param contentId video content id
         * @param contentType video content type
         * @param season video season
         * @param episodeNumber video episode number
         */
        fun newInstance(
            billingInfo: BillingInfo,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null
        ): YoocassaMobileBillingDialogFragment {
            // BILLING_INFO is stored together with the content strings; season and episode number
            // may be null.
            val bundle = bundleOf("BILLING_INFO" to billingInfo)

            bundle.putString("CONTENT_ID", contentId)
            bundle.putString("CONTENT_TYPE", contentType)
            bundle.putString("SEASON", season)
            bundle.putString("EPISODE_NUMBER", episodeNumber)

            return YoocassaMobileBillingDialogFragment().apply {
                arguments = bundle
            }
        }

        /**
         * @param customBillingParams custom purchase parameters
         * @param contentId video content id
         * @param contentType video content type
         * @param season video season
         * @param episodeNumber video episode number
         */
        fun newInstance(
            customBillingParams: CustomBillingParams,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null
        ): YoocassaMobileBillingDialogFragment {
            // Custom-params path. loadTask uses createTask(customBillingParams) only when no SHOP
            // argument is present.
            val bundle = bundleOf(CUSTOM_BILLING_PARAMS to customBillingParams)

            bundle.putString("CONTENT_ID", contentId)
            bundle.putString("CONTENT_TYPE", contentType)
            bundle.putString("SEASON", season)
            bundle.putString("EPISODE_NUMBER", episodeNumber)

            return YoocassaMobileBillingDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Holder sends view actions back to the enclosing fragment, so the base class can dismiss,
     * finish, reload or resize without a direct fragment reference.
     */
    inner class Holder(view: View) : AbstractYoocassaDialogFragment.Holder(view) {

        override fun dismiss() {
            this@YoocassaMobileBillingDialogFragment.dismiss()
        }

        override fun finish() {
            activity?.finish()
        }

        override fun isTablet(): Boolean = this@YoocassaMobileBillingDialogFragment.isTablet()

        override fun reloadTask() {
            // Passing clearTask = true drops the view model's task, so loadTask creates and loads
            // a new one instead of resubscribing to the failed one.
            this@YoocassaMobileBillingDialogFragment.loadTask(clearTask = true)
        }

        override fun removeDialogMargins() {
            // All four host margins are set to 0, so the dialog content fills its container.
            host.updateLayoutParams<MarginLayoutParams> { setMargins(0) }
        }
    }

    /**
     * The timer runs in the fragment's lifecycleScope for 3 minutes, which is 180000 ms. Each tick
     * goes to the controller. It is cancelled on PaymentConfirmationFail, ReportFail and
     * ReportSuccess.
     */
    override val timer: Timer = BillingTimer(
        scope = lifecycleScope,
        duration = 3.minutes.inWholeMilliseconds,
        onFinish = { onFinishTimer() },
        onTick = { viewModel.controller.onTickTimer() }
    )

    /**
     * The router is resolved on first use, so the injector is consulted only when a payment or
     * confirmation flow is launched.
     */
    private val router: IBillingRouter by lazy { Injector.inject(null, IBillingRouter::class.java) }

    override val dialogStyle: Int = 1

    /**
     * Cached in onResume from the current task and read on ReportSuccess; it is null if no task
     * existed at the last resume.
     */
    private var productId: String? = null

    /**
     * Read from arguments on every access; returns null when there are no arguments or no SHOP
     * entry.
     */
    private val shop: Shop? get() = arguments?.let { BundleCompat.getSerializable(it, SHOP, Shop::class.java) }

    /**
     * Missing arguments or a missing IS_GRACE entry both give false.
     */
    private val isGrace: Boolean get() = arguments?.getBoolean("IS_GRACE") ?: false

    private val customBillingParams: CustomBillingParams?
        get() = arguments?.let { BundleCompat.getSerializable(it, CUSTOM_BILLING_PARAMS, CustomBillingParams::class.java) }

    /**
     * This owner yields the fragment itself, so the view model's store and default creation extras
     * come from this fragment.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The view model is scoped to this fragment's ViewModelStore and created on first access of
     * viewModel. Its task therefore outlives view recreation, which lets loadTask resubscribe
     * instead of restarting.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = BillingViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        extrasProducer = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
        factoryProducer = ViewModelFactoryHolder(5)
    )

    internal val viewModel: BillingViewModel by viewModelLazy

    /**
     * Holds the running state collection, so a reload can cancel it before starting a new one.
     * This keeps two collectors from handling the same states.
     */
    private var collectJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // On phones the orientation is locked to portrait before super.onCreate; tablets keep
        // rotating.
        if (!isTablet()) {
            lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Payment status checks are paused while the fragment is not resumed; onResume turns them
        // back on.
        viewModel.controller.setCheckPaymentStatusPaused(isPaused = true)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on each resume, so the result intent uses the product of the task that is
        // current at that point.
        productId = viewModel.task()?.productId
        viewModel.controller.setCheckPaymentStatusPaused(isPaused = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back callback starts disabled and is tied to viewLifecycleOwner, so it is removed
        // with the view. handle switches it through setOnBackPressedEnabled: off while a request
        // runs, on again after failures or success.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, enabled = false,
            ::onBackPressed
        )

        requireHolder().bindViews()

        // The first load keeps any existing task. After the view is recreated, the same purchase
        // is resubscribed rather than started over.
        loadTask(clearTask = false)
    }

    override fun createHolder(view: View) = Holder(view)

    private fun loadTask(clearTask: Boolean) {
        if (clearTask) viewModel.clearTask()

        collectJob?.cancel()

        // Local copies of the getters let the when below smart-cast them to non-null.
        val customBillingParams = customBillingParams
        val shop = shop
        val paymentMethodId = arguments?.getString("PAYMENT_METHOD_ID")
        val sbpData = arguments?.getSerializable("SBP_DATA") as? SbpPaymentData

        // A newly created task is loaded; an existing one is only resubscribed
        val task = viewModel.task() ?: run {
            // The shop branch wins when both SHOP and custom params are present. With neither, an
            // IllegalArgumentException is thrown.
            val newTask = when {
                shop != null -> viewModel.createTask(shop, paymentMethodId, sbpData)
                customBillingParams != null -> viewModel.createTask(customBillingParams)
                else -> {
                    throw IllegalArgumentException("One of the following objects should be passed: BillingInfo or CustomBillingParams")
                }
            }
            // Only a newly created task is started; an existing task keeps its current progress.
            newTask.load()
            newTask
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed. If
        // data() returns null, nothing is collected.
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            task.data()?.collect { state -> handle(task, state) }
        }
    }

    /**
     * For a normal purchase the chain is ProductDataSuccess → waitForPaymentData, then
     * PaymentDataSuccess → waitForToken, then payment creation, confirmation, check and report.
     * Pending states show progress; failure states show the error stub or close the activity.
     */
    private fun handle(task: AbstractPurchaseTask, state: AbstractPurchaseTask.States) = when (state) {
        is AbstractPurchaseTask.States.Initialized,
        is AbstractPurchaseTask.States.GetSbpQrPending,
        is AbstractPurchaseTask.States.GetSbpQrSuccess,
        is AbstractPurchaseTask.States.GetSbpQrFail,
        is AbstractPurchaseTask.States.WaitForCapture -> { /* do nothing*/ }
        is AbstractPurchaseTask.States.SbpPaymentCreateSuccess -> {
            // The created SBP payment's deeplink and confirmation URL are passed on to the
            // app-switching handler.
            handleSbpPayment(state.deeplink, state.confirmationUrl)
        }
        is AbstractPurchaseTask.States.ProductDataPending -> {
            requireHolder().showProgress(isShown = true)
        }
        is AbstractPurchaseTask.States.ProductDataSuccess -> {
            requireHolder().showProgress()
            // The progress indicator is hidden and the task moves on to the payment-data step.
            task.waitForPaymentData()
        }
        is AbstractPurchaseTask.States.ProductDataFail -> {
            requireHolder().showErrorStub()
        }
        is AbstractPurchaseTask.States.PaymentDataPending -> {
            // With SBP data no payment form opens. Back is disabled and progress is shown while
            // the task continues by itself.
            val sbpData = arguments?.getSerializable("SBP_DATA") as? SbpPaymentData
            if (sbpData != null) {
                setOnBackPressedEnabled(false)
                requireHolder().showProgress(isShown = true)
            } else {
                // The task is wrapped as the callback for the external payment flow, so the flow's
                // result returns to this task.
                val paymentTaskCallback = PurchaseResultCallback(task, 1)
                when (viewModel.task()?.type) {
                    AbstractPurchaseTask.TaskType.Default -> {
                        // With no saved payment method, the router opens the payment form for the
                        // shop. Otherwise the controller creates the payment directly from the
                        // saved method and the card in the arguments.
                        if (task.paymentMethodId == null) {
                            router.launchFlow(
                                activity = requireActivity(),
                                shop = shop!!,
                                subscription = task.subscription!!,
                                paymentTaskCallback = paymentTaskCallback
                            )
                        } else {
                            viewModel.controller.createSavedPayment(
                                purchaseTaskCallback = task,
                                paymentMethodId = task.paymentMethodId ?: "",
                                card = arguments?.getSerializable(SAVED_CARD) as? SavedCardUi
                            )
                        }
                    }
                    AbstractPurchaseTask.TaskType.Custom -> {
                        // Custom purchases always go through the router's payment form, using the
                        // custom params from the arguments.
                        router.launchFlow(
                            activity = requireActivity(),
                            params = customBillingParams!!,
                            subscription = task.subscription!!,
                            paymentTaskCallback = paymentTaskCallback
                        )
                    }
                    else -> {}
                }
            }
        }
        is AbstractPurchaseTask.States.PaymentDataSuccess -> {
            task.waitForToken()
        }
        is AbstractPurchaseTask.States.PaymentDataFail -> {
            // The toast appears only for a non-empty message; the activity finishes either way.
            val message = state.error?.message
            if (!message.isNullOrEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            activity?.finish()
        }
        is AbstractPurchaseTask.States.PaymentTokenWaiting,
        is AbstractPurchaseTask.States.PaymentTokenSuccess -> { /* do nothing*/ }
        is AbstractPurchaseTask.States.PaymentTokenFail -> {
            // A user cancellation cancels the purchase and closes the activity. Any other token
            // error leaves the dialog on the error stub.
            if (state.error is YoocassaError.CancelledByUserError) {
                viewModel.cancelPurchase()
                activity?.finish()
            } else {
                requireHolder().showErrorStub()
            }
        }
        is AbstractPurchaseTask.States.CreatePaymentWaiting -> {
            // Back stays disabled while the payment is being created and is enabled again on
            // CreatePaymentFail.
            requireHolder().showProgress(true)
            setOnBackPressedEnabled(false)
        }
        is AbstractPurchaseTask.States.CreatePaymentSuccess -> { /* do nothing */ }
        is AbstractPurchaseTask.States.CreatePaymentFail -> {
            setOnBackPressedEnabled(true)
            requireHolder().showErrorStub()
        }
        is AbstractPurchaseTask.States.PaymentConfirmationWaiting -> {
            // The confirmation flow is launched only when the task has confirmationData; otherwise
            // this state causes no action. The task type picks the shop or custom-params overload.
            val confirmationData = task.confirmationData
            if (confirmationData != null) {
                when (viewModel.task()?.type) {
                    AbstractPurchaseTask.TaskType.Default -> router.launchConfirmationFlow(
                        activity = requireActivity(),
                        shop = shop!!,
                        confirmationData = confirmationData,
                    )
                    AbstractPurchaseTask.TaskType.Custom -> router.launchConfirmationFlow(
                        activity = requireActivity(),
                        params = customBillingParams!!,
                        confirmationData = confirmationData,
                    )
                    else -> {}
                }
            }
        }
        is AbstractPurchaseTask.States.PaymentConfirmationSuccess -> { /* do nothing*/ }
        is AbstractPurchaseTask.States.PaymentConfirmationFail -> {
            setOnBackPressedEnabled(true)
            requireHolder().showErrorStub()
            // The timer is stopped so it does not keep ticking behind the error stub.
            timer.cancel()
        }
        is AbstractPurchaseTask.States.CheckPaymentWaiting -> {
            // Back is locked while the payment status is being checked and unlocked on
            // CheckPaymentFail.
            requireHolder().showProgress(true)
            setOnBackPressedEnabled(false)
        }
        is AbstractPurchaseTask.States.CheckPaymentSuccess -> { /* do nothing */ }
        is AbstractPurchaseTask.States.CheckPaymentFail -> {
            setOnBackPressedEnabled(true)
            requireHolder().showErrorStub()
        }
        is AbstractPurchaseTask.States.ReportWaiting -> { /* do nothing */ }
        is AbstractPurchaseTask.States.ReportFail -> {
            // A report failure stops the timer and lets the user leave the error stub with back.
            timer.cancel()
            setOnBackPressedEnabled(true)
            requireHolder().showErrorStub()
        }
        is AbstractPurchaseTask.States.ReportSuccess -> {
            // Success handling waits until the view is RESUMED, so setResult, dismiss and
            // showSuccess run in the foreground, for example after an external confirmation screen
            // has closed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.withResumed {
                    timer.cancel()
                    setOnBackPressedEnabled(true)

                    // The result carries the productId cached in the last onResume.
                    productIdIntent = Intent().putExtra(PRODUCT_ID, productId)
                    activity?.setResult(Activity.RESULT_OK, productIdIntent)

                    //Если это стартовая подписка то сразу диалог закрывается
                    if (state.isStartOrPremierStartSubscription()) dismiss()
                    else {
                        // Closing order: a start subscription dismisses at once. Otherwise
                        // skipSuccessScreen decides, and it is false when the task has no custom
                        // params. Then a grace account dismisses, while a non-grace one sees the
                        // success screen. Example: a regular subscription, no custom params and
                        // isGrace = false gives showSuccess with dateExpired.
                        val skipSuccessScreen = viewModel.task()?.requireCustomParams()?.skipSuccessScreen ?: false

                        //Если customBillingParams и SkipSuccessScreen = true, то сразу диалог закрывается
                        if (skipSuccessScreen) dismiss()
                        else if (!isGrace) {
                            requireHolder().showSuccess(state.dateExpired, state.unitedSubscription)
                        } else {
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
