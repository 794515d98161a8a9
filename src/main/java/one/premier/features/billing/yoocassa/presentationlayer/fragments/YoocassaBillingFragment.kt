/*
 * Runs a card-payment purchase flow: a purchase task is built from the fragment arguments, its
 * state stream is collected, and each state either switches the visible screen, reads the card
 * inputs, or moves the task on to its next step. The inner Holder looks up views from the binding,
 * fills the billing form and switches ViewFlipper children, while startTask owns the state
 * collection that drives the Holder. The exitAllowed and backPressMode fields are shared between
 * the state handlers and the back-press callback. State handlers lock exit while a payment is
 * being created, confirmed or checked, and unlock it on completion or failure. The binding is
 * created in onCreateView, so the Holder's lazy views and startTask only work after that point.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.premier.component.presnetationlayer.misc.describe
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseElementShowQrCodeEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseRejectedSubscriptionPurchaseEvent
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractPurchaseTask
import one.premier.features.billing.businesslayer.models.LocalCardData
import one.premier.features.billing.presentationlayer.models.BillingViewModel
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaSubscription
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaValidationParams
import one.premier.features.billing.yoocassa.databinding.FragmentBillingYoocassaBinding
import one.premier.features.billing.yoocassa.presentationlayer.widgets.MaskableInputWidget
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

/**
 * Screen for entering card data and following a payment through creation, confirmation by QR code,
 * and checking. It returns the outcome to the host activity as a result code before finishing it.
 */
class YoocassaBillingFragment :
    AbstractFragment<YoocassaBillingFragment.Holder>(R.layout.fragment_billing_yoocassa),
    IImageLoaderProvider,
    PaymentExitDialog.IListener {

    /**
     * Argument keys read in onViewCreated, card error codes matched in setValidationErrors, and
     * screen indexes used by showScreen.
     */
    companion object {
        const val BILLING_INFO = "BILLING_INFO"
        const val CUSTOM_BILLING_PARAMS = "CUSTOM_BILLING_PARAMS"
        const val CONTENT_ID = "CONTENT_ID"
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val SEASON = "SEASON"
        const val EPISODE_NUMBER = "EPISODE_NUMBER"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val TAG = "YOOCASSA_BILLING_FRAGMENT"

        //Card Errors
        const val INVALID_CVC = "invalid_cvc"
        /**
         * Month and year errors both land on the single expiry date input.
         */
        const val INVALID_MONTH = "invalid_expiry_month"
        const val INVALID_YEAR = "invalid_expiry_year"
        const val INVALID_NUMBER = "invalid_number"

        // Screens
        const val BILLING_SCREEN = 0
        /**
         * These values are ViewFlipper child positions passed to displayedChild, so they must
         * follow the order of the flipper's children in the layout.
         */
        const val PROGRESSING_SCREEN = 1
        const val ERROR_SCREEN = 2
        const val SUCCESS_SCREEN = 3
        const val STUB_SCREEN = 4
        const val PAYMENT_CONFIRMATION = 5

        /**
         * Builds the fragment for a BillingInfo purchase; startTask later turns that object into
         * the purchase task.
         */
        fun newInstance(
            billingInfo: BillingInfo,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null
        ): YoocassaBillingFragment {
            val fragment = YoocassaBillingFragment()
            fragment.arguments = bundleOf(BILLING_INFO to billingInfo)
            // arguments was assigned on the previous line, so the safe call always runs and adds
            // the content keys to the same bundle. A null season or episode is stored as a null
            // string.
            fragment.arguments?.apply {
                putString(CONTENT_ID, contentId)
                putString(CONTENT_TYPE, contentType)
                putString(SEASON, season)
                putString(EPISODE_NUMBER, episodeNumber)
            }
            return fragment
        }

        /**
         * Same as the BillingInfo overload but stores CustomBillingParams. Each factory sets only
         * one of the two, so startTask picks whichever is present.
         */
        fun newInstance(
            customBillingParams: CustomBillingParams,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null
        ): YoocassaBillingFragment {
            val fragment = YoocassaBillingFragment()
            fragment.arguments = bundleOf(CUSTOM_BILLING_PARAMS to customBillingParams)
            fragment.arguments?.apply {
                putString(CONTENT_ID, contentId)
                putString(CONTENT_TYPE, contentType)
                putString(SEASON, season)
                putString(EPISODE_NUMBER, episodeNumber)
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView. requireBinder throws if it is read before that.
     */
    protected var binder: FragmentBillingYoocassaBinding? = null

    private val imageLoaderProvider: IImageLoaderProvider = SimpleImageLoaderProvider
    protected val viewModel: BillingViewModel by viewModels()

    /**
     * Task currently driven by the state collector. It is replaced on every startTask, and the
     * retry button and the processing view's error handler read it at the moment they fire.
     */
    internal var purchaseTask: AbstractPurchaseTask? = null
    /**
     * Collector of the current task's states. It is cancelled before a new task starts, so only
     * one collector updates the views.
     */
    private var taskJob: Job? = null

    private var billingInfo: BillingInfo? = null
    private var customBillingParams: CustomBillingParams? = null

    /**
     * Chooses the back-press reaction when exit is not allowed: Dialog asks for confirmation,
     * anything else shows a toast. It is null when exit is allowed.
     */
    private var backPressMode : BackPressRestrictionMode? = null
    /**
     * Checked first by the back-press callback. While false, back press does not finish the
     * activity.
     */
    private var exitAllowed : Boolean = true

    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Injected on first use and handed to the processing view in onViewCreated.
     */
    protected val errorHandler: ErrorHandler by lazy {
        Injector.inject(null, ErrorHandler::class.java)
    }

    /**
     * Lazy accessors for the views inside the binding's included layouts. Each is resolved on
     * first access through requireBinder, so none may be touched before onCreateView.
     */
    inner class Holder(view: View) : AbstractFragment.Holder(view) {
        private val viewFlipper: ViewFlipper by lazy {
            requireBinder().viewFlipper
        }

        val cardInput: MaskableInputWidget by lazy {
            requireBinder().billingLayout.cardInput
        }

        val cvvInput: MaskableInputWidget by lazy {
            requireBinder().billingLayout.cvvInput
        }

        val exitBtn: MaterialButton by lazy {
            requireBinder().paymentErrorLayout.exitBtn
        }

        val expiryDateInput: MaskableInputWidget by lazy {
            requireBinder().billingLayout.expiryDateInput
        }

        val tvShortInfo: AppCompatTextView by lazy {
            requireBinder().billingLayout.tvShortInfo
        }

        val tvPriceCaption: AppCompatTextView by lazy {
            requireBinder().billingLayout.tvPriceCaption
        }

        val purchaseButton: MaterialButton by lazy {
            requireBinder().billingLayout.purchaseBtn
        }

        val tvTrialInfo: TextView by lazy {
            requireBinder().billingLayout.tvTrialInfo
        }

        val ivLogo: AppCompatImageView by lazy {
            requireBinder().billingLayout.ivLogo
        }

        val retryBtn: MaterialButton by lazy {
            requireBinder().paymentErrorLayout.retryBtn
        }

        val successBtn: MaterialButton by lazy {
            requireBinder().successLayout.btnSuccess
        }

        val successBanner: AppCompatImageView by lazy {
            requireBinder().successLayout.ivSuccessBanner
        }

        val processingView: ProcessingLargeView by lazy {
            requireBinder().progressLayout.processingView
        }

        val qrCodeView: AppCompatImageView by lazy {
            requireBinder().paymentConfirmation.ivConfirmationCode
        }

        /**
         * The three card inputs that share the same listeners in bindViews.
         */
        private val widgets: Array<MaskableInputWidget> by lazy {
            arrayOf(expiryDateInput, cardInput, cvvInput)
        }
        /**
         * Single listener instances are reused by all three inputs instead of creating one per
         * widget.
         */
        private val inputStateListener = InputStateListener()
        private val inputListener = FormInputListener(this@YoocassaBillingFragment)

        /**
         * Returns early when the requested child is already displayed, so repeated states do not
         * reassign displayedChild.
         */
        private fun showScreen(index: Int) {
            if (viewFlipper.displayedChild == index) {
                return
            }
            viewFlipper.displayedChild = index
        }

        /**
         * Fills the billing screen from the loaded subscription and wires the buttons. It runs on
         * ProductDataSuccess, so a restarted task binds again and re-registers the logo collector
         * and listeners.
         */
        fun bindViews(yoocassaSubscription: YoocassaSubscription) {
            widgets.forEach { input ->
                input.setInputListeners(inputListener, inputStateListener)
            }

            this@YoocassaBillingFragment.collectState(viewModel.premierLogo()) { url ->
                loader().loadImage(ivLogo, url)
            }
            loader().loadImage(successBanner, yoocassaSubscription.successBannerUrl)
            tvShortInfo.text = yoocassaSubscription.shortInfo
            // This default caption is kept only when there is no trial; the trial branch below
            // overwrites it.
            tvPriceCaption.text = resources.getString(R.string.subcription_price_info, yoocassaSubscription.price)

            val currentPeriod: Period? = yoocassaSubscription.trialPeriod
            if (currentPeriod == null) {
                tvPriceCaption.text = resources.getString(R.string.subcription_price_info, yoocassaSubscription.price)
            }
            else {
                // With a trial, a non-empty ocTariffDescription is shown as is. Otherwise the
                // trial caption template is filled with the described period followed by the
                // price.
                val caption: String = yoocassaSubscription.ocTariffDescription.ifEmpty {
                    val rawCaption: String = resources.getString(R.string.caption_billing_trial_info)
                    String.format(
                        rawCaption, describe(currentPeriod, requireContext()), yoocassaSubscription.price
                    )
                }
                tvPriceCaption.text = caption

                tvTrialInfo.apply {
                    text = getString(
                        when (yoocassaSubscription.returnTrialPayment) {
                            true -> R.string.caption_trial_info_with_return
                            false -> R.string.caption_trial_info
                        }
                    )
                    visibility = View.VISIBLE
                }

            }

            // Reads purchaseTask at click time, so after startTask the button retries the new
            // task.
            retryBtn.setOnClickListener {
                purchaseTask?.retry()
            }

            // Reports success to the host activity and closes it.
            successBtn.setOnClickListener {
                this@YoocassaBillingFragment.activity?.setResult(Activity.RESULT_OK)
                this@YoocassaBillingFragment.activity?.finish()
            }

            // Leaves the flow from the error screen with a cancelled result.
            exitBtn.setOnClickListener {
                this@YoocassaBillingFragment.activity?.setResult(Activity.RESULT_CANCELED)
                this@YoocassaBillingFragment.activity?.finish()
            }

            cardInput.requestFocus()
        }

        /**
         * Marks each input named by a server error code and ignores unknown codes. If both month
         * and year errors arrive, the expiry input shows the message of whichever comes last.
         */
        fun setValidationErrors(errors: List<YoocassaValidationParams>) {
            errors.forEach { error ->
                val input: MaskableInputWidget? = when(error.code) {
                    INVALID_CVC -> cvvInput
                    INVALID_MONTH, INVALID_YEAR -> expiryDateInput
                    INVALID_NUMBER -> cardInput
                    else -> null
                }

                input?.applyState(MaskableInputWidget.States.Error(error.message))
            }
        }

        /**
         * Resets all three inputs before a new tokenization attempt so errors from the previous
         * attempt disappear.
         */
        fun clearValidationErrors() {
            cardInput.applyState(MaskableInputWidget.States.Normal)
            expiryDateInput.applyState(MaskableInputWidget.States.Normal)
            cvvInput.applyState(MaskableInputWidget.States.Normal)
        }

        /**
         * True starts the pending animation; false hides the processing view rather than stopping
         * it in place.
         */
        fun showProgress(isShown: Boolean) {
            if (isShown) {
                processingView.pending()
            }
            else {
                processingView.isVisible = false
            }
        }

        /**
         * Puts the error into the processing view and makes it visible. Callers then switch to the
         * stub screen, where the processing view's error handler can retry.
         */
        fun showStub(error: Throwable?) {
            this@YoocassaBillingFragment.requireBinder().progressLayout.processingView.message(error)
            this@YoocassaBillingFragment.requireBinder().progressLayout.processingView.isVisible = true
        }

        fun moveToBillingScreen() = showScreen(BILLING_SCREEN)

        fun moveToProgressScreen() = showScreen(PROGRESSING_SCREEN)

        /**
         * Sends a rejected-purchase analytics event each time the error screen is shown, then
         * focuses retry.
         */
        fun moveToErrorScreen() {
            showScreen(ERROR_SCREEN)
            PurchaseRejectedSubscriptionPurchaseEvent(paymentMethod = null).send()
            retryBtn.requestFocus()
        }

        fun moveToSuccessScreen() {
            showScreen(SUCCESS_SCREEN)
            successBtn.requestFocus()
        }

        fun moveToStubScreen() = showScreen(STUB_SCREEN)

        /**
         * The analytics event is sent before the switch, on every call.
         */
        fun moveToConfirmationScreen() {
            PurchaseElementShowQrCodeEvent().send()
            showScreen(PAYMENT_CONFIRMATION)
        }

        /**
         * Turns the confirmation URL into a QR bitmap through the view model and shows it on the
         * confirmation screen.
         */
        fun setUpConfirmationScreen(confirmationUrl: String) {
            val bitmap = this@YoocassaBillingFragment.viewModel.createQrCode(confirmationUrl)
            qrCodeView.setImageBitmap(bitmap)
        }
    }

    /**
     * Stores the binding so requireBinder and the Holder's lazy views can reach it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binder = FragmentBillingYoocassaBinding.inflate(layoutInflater, container, false)
        return requireBinder().root
    }

    /**
     * Confirming exit from the payment dialog drops the view model's task and closes the activity
     * as cancelled.
     */
    override fun onPositiveClicked(dialog: DialogFragment, tag: String?) {
        viewModel.clearTask()
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun onNegativeClicked(dialog: DialogFragment, tag: String?) {
        dialog.dismiss()
    }

    /**
     * Reads the purchase source from arguments, installs back-press handling and the retry
     * handler, then starts the task and loads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingInfo = arguments?.getSerializable(BILLING_INFO) as? BillingInfo
        customBillingParams = arguments?.getSerializable(CUSTOM_BILLING_PARAMS) as? CustomBillingParams

        val productId = billingInfo?.productId ?: customBillingParams?.productId
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Bound to the view lifecycle. Checks run in order: exitAllowed finishes the activity,
        // Dialog mode asks for confirmation, and any other locked mode shows a toast. For example,
        // CreatePaymentWaiting sets Toast, so back press only shows the toast, while
        // PaymentConfirmationWaiting sets Dialog and opens PaymentExitDialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            when {
                exitAllowed -> {
                    activity?.finish()
                }
                backPressMode is BackPressRestrictionMode.Dialog -> {
                    PaymentExitDialog.newInstance().show(childFragmentManager, "PAYMENT_EXIT")
                }
                else -> {
                    Toast.makeText(
                        context,
                        getString(R.string.caption_billing_exit_unavailable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Retry from the processing view restarts the waiting step that matches the current
        // failure state. Other states are ignored.
        requireHolder().processingView.setErrorHandler(errorHandler) {
            when(purchaseTask?.state()) {
                is AbstractPurchaseTask.States.ProductDataFail -> purchaseTask?.waitForProductData()
                is AbstractPurchaseTask.States.CheckPaymentFail -> purchaseTask?.waitForPaymentCheck()
                is AbstractPurchaseTask.States.PaymentConfirmationFail -> purchaseTask?.waitForPaymentConfirm()
                else -> Unit
            }

        }

        // Creates the task and starts collecting its states before loading, so the first pending
        // state reaches the collector.
        startTask().load()
    }

    override fun loader(): ImageLoader = imageLoaderProvider.loader()

    override fun createHolder(view: View): Holder = Holder(view)

    protected fun requireBinder(): FragmentBillingYoocassaBinding = binder!!
    /**
     * Replaces any previous task: clears the view model's task, cancels the old collector, then
     * builds a task from BillingInfo first and CustomBillingParams second. It throws if neither
     * argument is present. It must be called after the view exists, because it uses
     * viewLifecycleOwner.
     */
    fun startTask(): AbstractPurchaseTask = viewModel.run {
        clearTask()
        taskJob?.cancel()

        val task = billingInfo?.let { createTask(it) }
            ?: customBillingParams?.let { createTask(it) }
            ?: throw IllegalArgumentException("One of the following objects should be passed: BillingInfo or CustomBillingParams")
        purchaseTask = task

        // The collector runs on the view lifecycle scope, so it stops when the view is destroyed.
        taskJob = viewLifecycleOwner.lifecycleScope.launch {
            task.data().collect { state ->
                when(state) {
                    is AbstractPurchaseTask.States.ProductDataPending -> {
                        requireHolder().apply {
                            showProgress(true)
                            moveToStubScreen()
                        }
                    }
                    is AbstractPurchaseTask.States.ProductDataSuccess -> {
                        requireHolder().apply {
                            showProgress(false)
                            moveToBillingScreen()
                            // The billing form can only be bound from a YoocassaSubscription; any
                            // other subscription type throws.
                            val billingSubscription = purchaseTask?.subscription as? YoocassaSubscription
                                ?: throw IllegalArgumentException("Subscription object must be instance of YoocassaSubscription")
                            requireHolder().bindViews(
                                yoocassaSubscription = billingSubscription
                            )
                        }
                        // Payment data is requested only after the form is bound.
                        task.waitForPaymentData()
                    }
                    is AbstractPurchaseTask.States.PaymentDataPending -> {
                        // No separate payment data is fetched here; the pending state is
                        // immediately reported as successful.
                        task.successPaymentData()
                    }
                    is AbstractPurchaseTask.States.PaymentDataSuccess -> {
                        // The purchase button becomes active only once payment data succeeded.
                        // Each click clears old field errors and asks the task to wait for a
                        // token.
                        requireHolder().purchaseButton.setOnClickListener {
                            requireHolder().clearValidationErrors()
                            task.waitForToken()
                        }
                    }
                    is AbstractPurchaseTask.States.PaymentTokenWaiting -> {
                        requireHolder().apply {
                            showProgress(true)
                            moveToStubScreen()

                            // Reads the card values from the inputs' result maps under the keys
                            // "card", "cvv", "month" and "year" and passes them to the view model
                            // for tokenization.
                            val card = cardInput.requireResults()["card"].toString()
                            val cvv = cvvInput.requireResults()["cvv"].toString()

                            val exp = expiryDateInput.requireResults()
                            val expiryMonth = exp["month"].toString()
                            val expiryYear = exp["year"].toString()

                            viewModel.tokenizeData(LocalCardData(card, cvv, expiryMonth, expiryYear))
                        }
                    }
                    is AbstractPurchaseTask.States.PaymentTokenSuccess -> {
                        requireHolder().showProgress(false)
                        // A token moves the task on to creating the payment.
                        purchaseTask?.waitForPaymentCreate()
                    }
                    is AbstractPurchaseTask.States.CreatePaymentWaiting -> {
                        // From payment creation onward back press is locked, and only a toast is
                        // shown.
                        backPressMode = BackPressRestrictionMode.Toast
                        exitAllowed = false
                        requireHolder().moveToProgressScreen()
                    }
                    is AbstractPurchaseTask.States.CreatePaymentSuccess -> {}
                    is AbstractPurchaseTask.States.PaymentConfirmationWaiting -> {
                        // While waiting for confirmation, back press asks for confirmation
                        // instead. A missing confirmation URL fails the step with
                        // ConfirmationError instead of showing the QR screen.
                        backPressMode = BackPressRestrictionMode.Dialog
                        exitAllowed = false
                        purchaseTask?.confirmationData?.confirmationUrl?.let {
                            requireHolder().setUpConfirmationScreen(it)
                            requireHolder().moveToConfirmationScreen()
                            // Starts polling or checking the payment confirmation through the view
                            // model after the QR code is shown.
                            viewModel.checkPaymentConfirmation()

                        } ?: purchaseTask?.failPaymentConfirm(YoocassaError.ConfirmationError())
                    }
                    is AbstractPurchaseTask.States.PaymentConfirmationSuccess -> {}
                    is AbstractPurchaseTask.States.CheckPaymentWaiting -> {
                        backPressMode = BackPressRestrictionMode.Toast
                        exitAllowed = false
                        requireHolder().moveToProgressScreen()

                    }
                    is AbstractPurchaseTask.States.CheckPaymentSuccess,
                    is AbstractPurchaseTask.States.ReportWaiting -> {}
                    is AbstractPurchaseTask.States.ReportSuccess -> {
                        backPressMode = null
                        exitAllowed = true
                        // With skipSuccessScreen the activity closes at once with RESULT_OK and
                        // the product id under PRODUCT_ID; otherwise the success screen is shown.
                        if(purchaseTask?.requireCustomParams()?.skipSuccessScreen == true) {
                            val intent = Intent().putExtra(PRODUCT_ID, purchaseTask?.requireProductId())
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        }
                        else {
                            requireHolder().moveToSuccessScreen()
                        }

                    }
                    is AbstractPurchaseTask.States.Fail -> {
                        // Failures of the check and confirmation steps split on the error type: a
                        // YoocassaError shows the error screen, and any other error shows the stub
                        // with its message so the processing view's retry can resume the step.
                        when(state) {
                            is AbstractPurchaseTask.States.CheckPaymentFail -> {
                                backPressMode = null
                                exitAllowed = true
                                requireHolder().showProgress(false)
                                when(state.error) {
                                    is YoocassaError -> {
                                        requireHolder().moveToErrorScreen()
                                    }
                                    else -> {
                                        requireHolder().showStub(state.error)
                                        requireHolder().moveToStubScreen()
                                    }
                                }
                            }
                            is AbstractPurchaseTask.States.CreatePaymentFail -> {
                                requireHolder().showProgress(false)
                                backPressMode = null
                                exitAllowed = true
                                requireHolder().moveToErrorScreen()
                            }
                            is AbstractPurchaseTask.States.PaymentConfirmationFail -> {
                                requireHolder().showProgress(false)
                                backPressMode = null
                                exitAllowed = true
                                when(state.error) {
                                    is YoocassaError -> {
                                        requireHolder().moveToErrorScreen()
                                    }
                                    else -> {
                                        requireHolder().showStub(state.error)
                                        requireHolder().moveToStubScreen()
                                    }
                                }
                            }
                            is AbstractPurchaseTask.States.PaymentDataFail -> {}
                            is AbstractPurchaseTask.States.PaymentTokenFail -> {
                                // A token failure without an error object changes nothing on
                                // screen.
                                state.error?.let { handlePaymentError(error = it) }
                            }
                            is AbstractPurchaseTask.States.ProductDataFail -> {
                                // Product loading failures go to the stub, where retry calls
                                // waitForProductData.
                                requireHolder().showStub(state.error)
                                requireHolder().moveToStubScreen()
                            }
                            is AbstractPurchaseTask.States.ReportFail -> {
                                backPressMode = null
                                exitAllowed = true
                                // Sets a cancelled result but keeps the activity open on the error
                                // screen, so the user leaves through the exit or retry button.
                                activity?.setResult(Activity.RESULT_CANCELED)
                                requireHolder().moveToErrorScreen()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        return@run task
    }

    /**
     * Server validation errors return the user to the form with the bad fields marked. Any other
     * token error shows the error screen.
     */
    fun handlePaymentError(error: Throwable) {
        when(error) {
            is YoocassaError.YoocassaValidationError -> {
                requireHolder().apply {
                    moveToBillingScreen()
                    setValidationErrors(error.params)
                }
            }
            else -> {
                requireHolder().moveToErrorScreen()
            }
        }
    }
}
