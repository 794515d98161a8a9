/*
 * Runs a screen that links a bank card: it reads card number, CVV and expiry from three input
 * widgets, hands them to CardViewModel for tokenizing, and then follows the states of an
 * AbstractAddCardTask to show the matching screen. Data flows from the form into the task, and the
 * task's state stream drives the view changes and the final activity result. The back handler,
 * retry buttons and state collector all share addCardTask, isBackAllowed and backPressRestriction.
 * onCreateView must set binder before anything touches Holder's lazy views. startTask needs the
 * view lifecycle, so it runs only from onViewCreated.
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

import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton

import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseElementShowQrCodeEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseRejectedSubscriptionPurchaseEvent
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractAddCardTask
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.businesslayer.models.LocalCardData
import one.premier.features.billing.presentationlayer.models.CardViewModel
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaValidationParams
import one.premier.features.billing.yoocassa.databinding.FragmentAddCardYoocassaBinding
import one.premier.features.billing.yoocassa.presentationlayer.widgets.MaskableInputWidget
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

/**
 * Hosts the add-card flow, gives the image loader to its views, and listens to the exit dialog. It
 * ends the host activity with RESULT_OK and a payment method id, or with RESULT_CANCELED when the
 * user confirms exit.
 */
class YoocassaAddCardFragment :
    AbstractFragment<YoocassaAddCardFragment.Holder>(R.layout.fragment_add_card_yoocassa),
    IImageLoaderProvider,
    PaymentExitDialog.IListener {

    /**
     * loader() forwards to this provider, so the logo in bindViews is loaded through it.
     */
    private val imageLoaderProvider = SimpleImageLoaderProvider

    /**
     * Scoped to this fragment. It creates and clears the add-card task, tokenizes card data,
     * checks confirmation and builds the QR bitmap.
     */
    private val cardViewModel by viewModels<CardViewModel>()

    /**
     * Resolved on first use, which is when onViewCreated hands it to the processing view.
     */
    protected val errorHandler by lazy {
        Injector.inject(null, ErrorHandler::class.java)
    }

    /**
     * Set in onCreateView. requireBinder and every lazy view in Holder read it, so they fail if
     * used before inflation.
     */
    protected var binder: FragmentAddCardYoocassaBinding? = null

    /**
     * Used only while isBackAllowed is false. Dialog asks before leaving, while Toast or null
     * shows an "exit unavailable" message.
     */
    private var backPressRestriction: BackPressRestrictionMode? = null

    /**
     * Set false on AddCardWaiting, CheckAddCardWaiting and PaymentConfirmationWaiting. Set true
     * again on their fail states and on CheckAddCardSuccess.
     */
    private var isBackAllowed = true

    /**
     * The coroutine collecting the current task's states. startTask cancels it before starting a
     * new one, so there is one collector per task.
     */
    private var taskJob: Job? = null

    override fun loader(): ImageLoader = imageLoaderProvider.loader()

    override fun createHolder(view: View) = Holder(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates the view binding and keeps it in binder before the base class builds its holder
        // from the returned root.
        super.onCreate(savedInstanceState)
        binder = FragmentAddCardYoocassaBinding.inflate(layoutInflater, container, false)
        return requireBinder().root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the argument is missing or not a BillingFormData. bindViews then sets both
        // captions to null text.
        val formData = arguments?.getSerializable(FORM_DATA) as? BillingFormData

        requireHolder().bindViews(formData)

        // Keeps the soft keyboard hidden when the screen opens, even though bindViews focuses the
        // card field.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The processing view's retry action goes through rollback, just like the error screen's
        // retry button.
        requireHolder().processingView.setErrorHandler(errorHandler) {
            addCardTask?.let { rollback(it) }
        }

        // Tied to the view lifecycle so the callback goes away with the view. Back closes the
        // activity, opens the exit dialog, or only shows a toast, depending on the two back-press
        // fields.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isBackAllowed) {
                activity?.finish()
            } else if (backPressRestriction is BackPressRestrictionMode.Dialog) {
                PaymentExitDialog.newInstance().show(childFragmentManager, "PAYMENT_EXIT")
            } else {
                Toast.makeText(context, getString(R.string.caption_billing_exit_unavailable), Toast.LENGTH_SHORT).show()
            }
        }

        // load() starts the task; its first states arrive in the collector set up inside
        // startTask.
        startTask().load()
    }

    override fun onNegativeClicked(dialog: DialogFragment, tag: String?) {
        dialog.dismiss()
    }

    /**
     * Clears the task before finishing so the view model no longer holds it, then reports
     * RESULT_CANCELED.
     */
    override fun onPositiveClicked(dialog: DialogFragment, tag: String?) {
        cardViewModel.clearTask()
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private var addCardTask: AbstractAddCardTask? = null

    /**
     * Replaces any earlier task: clears it in the view model, stops its collector, and stores the
     * new one in addCardTask for rollback, retry and the final result.
     */
    private fun startTask(): AbstractAddCardTask {
        cardViewModel.clearTask()
        taskJob?.cancel()
        return cardViewModel.createTask().also { task ->
            addCardTask = task
            // Collection stops when the view is destroyed, so requireHolder calls inside never run
            // without a view.
            taskJob = viewLifecycleOwner.lifecycleScope.launch {
                task.data().collect() { state ->
                    when (state) {
                        is AbstractAddCardTask.States.Initialized -> {
                        }

                        is AbstractAddCardTask.States.PaymentDataPending -> {
                            // Nothing is fetched here; the pending state is marked successful at
                            // once, which moves on to PaymentDataSuccess.
                            task.successPaymentData()
                        }

                        is AbstractAddCardTask.States.PaymentDataSuccess -> {
                            // The purchase button gets a listener only from here, so taps before
                            // payment data succeeds do nothing. Each tap clears old field errors
                            // and asks the task for a token.
                            requireHolder().purchaseButton.setOnClickListener {
                                requireHolder().clearValidationErrors()
                                task.waitForToken()
                            }
                        }

                        is AbstractAddCardTask.States.PaymentDataFail -> {
                        }

                        is AbstractAddCardTask.States.PaymentTokenWaiting -> {
                            // Shows the pending indicator on the stub screen while the card is
                            // tokenized.
                            requireHolder().apply {
                                showProgress(true)
                                moveToStubScreen()
                            }
                            // Each widget returns a map of its parsed parts. Values are read by
                            // the keys "card", "cvv", "month" and "year", and toString turns any
                            // missing key into the text "null".
                            val cardNumber = requireHolder().cardInput.requireResults()["card"].toString()
                            val cvv = requireHolder().cvvInput.requireResults()["cvv"].toString()
                            val expiryResults = requireHolder().expiryDateInput.requireResults()
                            cardViewModel.tokenizeData(
                                LocalCardData(
                                    cardNumber,
                                    cvv,
                                    expiryResults["month"].toString(),
                                    expiryResults["year"].toString()
                                )
                            )
                        }

                        is AbstractAddCardTask.States.PaymentTokenSuccess -> {}

                        is AbstractAddCardTask.States.PaymentTokenFail -> {
                            // A fail state without an error leaves the screen as it is.
                            state.error?.let { handlePaymentError(it) }
                        }

                        is AbstractAddCardTask.States.AddCardWaiting -> {
                            // Back is blocked while the card is being added, and a press only
                            // shows the toast.
                            backPressRestriction = BackPressRestrictionMode.Toast
                            isBackAllowed = false
                            requireHolder().moveToProgressScreen()
                        }

                        is AbstractAddCardTask.States.AddCardFail -> {
                            // Hides the indicator and re-enables back before showing the error
                            // screen. rollback has no branch for AddCardFail, so retry does
                            // nothing in this state.
                            requireHolder().showProgress(false)
                            backPressRestriction = null
                            isBackAllowed = true
                            requireHolder().moveToErrorScreen()
                        }

                        is AbstractAddCardTask.States.AddCardSuccess -> {
                        }

                        is AbstractAddCardTask.States.PaymentConfirmationWaiting -> {
                            // Back here opens PaymentExitDialog, whose positive button cancels the
                            // flow.
                            backPressRestriction = BackPressRestrictionMode.Dialog
                            isBackAllowed = false

                            // Read from the task, not from the state object, so it needs
                            // addCardTask to be the task emitting this state.
                            val confirmationUrl = addCardTask?.confirmationData?.confirmationUrl

                            if (confirmationUrl != null) {
                                requireHolder().apply {
                                    setUpConfirmationScreen(confirmationUrl)
                                    moveToConfirmationScreen()
                                }
                                // The QR code is shown first, then the view model is asked to
                                // check whether the payment was confirmed.
                                cardViewModel.checkPaymentConfirmation()
                            } else {
                                // With no URL the task fails with a YoocassaError. Its
                                // PaymentConfirmationFail state then lands on the error screen,
                                // where retry calls waitForPaymentConfirmation.
                                addCardTask?.failPaymentConfirmation(YoocassaError.ConfirmationError())
                            }
                        }

                        is AbstractAddCardTask.States.PaymentConfirmationSuccess -> {
                        }

                        is AbstractAddCardTask.States.PaymentConfirmationFail -> {
                            requireHolder().showProgress(false)
                            isBackAllowed = true
                            backPressRestriction = null
                            // YoocassaError goes to the error screen with a retry button. Any
                            // other error shows its message on the stub screen.
                            if (state.error is YoocassaError) {
                                requireHolder().moveToErrorScreen()
                            } else {
                                requireHolder().apply {
                                    showStub(state.error)
                                    moveToStubScreen()
                                }
                            }
                        }

                        is AbstractAddCardTask.States.CheckAddCardWaiting -> {
                            backPressRestriction = BackPressRestrictionMode.Toast
                            isBackAllowed = false
                            requireHolder().moveToProgressScreen()
                        }

                        is AbstractAddCardTask.States.CheckAddCardFail -> {
                            isBackAllowed = true
                            backPressRestriction = null
                            requireHolder().showProgress(false)
                            // Same split as for confirmation failure; retry from the error screen
                            // calls waitForAddCardCheck.
                            if (state.error is YoocassaError) {
                                requireHolder().moveToErrorScreen()
                            } else {
                                requireHolder().apply {
                                    showStub(state.error)
                                    moveToStubScreen()
                                }
                            }
                        }

                        is AbstractAddCardTask.States.CheckAddCardSuccess -> {
                            isBackAllowed = true
                            backPressRestriction = null
                            // The activity result carries the task's payment method id under
                            // PAYMENT_ID ("PAYMENT_METHOD_ID").
                            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(PAYMENT_ID, addCardTask?.paymentMethodId()))
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }

    // Retries the step that failed last
    private fun rollback(task: AbstractAddCardTask) {
        // Reads the task's current state at the time of the tap. The retry buttons repeat only the
        // add-card check and payment confirmation; any other state does nothing.
        when (task.state()) {
            is AbstractAddCardTask.States.CheckAddCardFail -> {
                task.waitForAddCardCheck()
            }

            is AbstractAddCardTask.States.PaymentConfirmationFail -> {
                task.waitForPaymentConfirmation()
            }

            else -> Unit
        }
    }

    /**
     * A validation error returns to the form and marks the fields it names. Any other error,
     * including one that is not a YoocassaError, shows the error screen.
     */
    fun handlePaymentError(error: Throwable) {
        when (val yoocassaError = error as? YoocassaError) {
            is YoocassaError.YoocassaValidationError -> {
                requireHolder().apply {
                    moveToBillingScreen()
                    setValidationErrors(yoocassaError.params)
                }
            }

            else -> {
                requireHolder().moveToErrorScreen()
            }
        }
    }

    /**
     * Throws if called before onCreateView has set binder.
     */
    protected fun requireBinder(): FragmentAddCardYoocassaBinding = binder!!

    /**
     * Holds the views of the flipper's screens and the screen-switching helpers. Its lazy views
     * come from the fragment's binding on first access.
     */
    inner class Holder(view: View) : AbstractFragment.Holder(view) {

        /**
         * One input listener and one focus listener are shared by all three input widgets.
         */
        private val inputListener = FormInputListener(this@YoocassaAddCardFragment)
        private val inputFocusListener = FormFocusListener()

        private val viewFlipper by lazy {
            this@YoocassaAddCardFragment.requireBinder().viewFlipper
        }

        val expiryDateInput: MaskableInputWidget by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.expiryDateInput
        }
        val cardInput: MaskableInputWidget by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.cardInput
        }
        val cvvInput: MaskableInputWidget by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.cvvInput
        }
        val ivLogo: AppCompatImageView by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.ivLogo
        }
        val purchaseButton: MaterialButton by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.purchaseBtn
        }
        val tvShortInfo: AppCompatTextView by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.tvShortInfo
        }
        val tvPriceCaption: AppCompatTextView by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.tvPriceCaption
        }
        val tvTrialInfo: TextView by lazy {
            this@YoocassaAddCardFragment.requireBinder().billingLayout.tvTrialInfo
        }
        val exitBtn: MaterialButton by lazy {
            this@YoocassaAddCardFragment.requireBinder().paymentErrorLayout.exitBtn
        }
        val retryBtn: MaterialButton by lazy {
            this@YoocassaAddCardFragment.requireBinder().paymentErrorLayout.retryBtn
        }
        val processingView: ProcessingLargeView by lazy {
            this@YoocassaAddCardFragment.requireBinder().progressLayout.processingView
        }
        val qrCodeView: AppCompatImageView by lazy {
            this@YoocassaAddCardFragment.requireBinder().paymentConfirmation.ivConfirmationCode
        }

        /**
         * Order is expiry, card, CVV, which sets the order of clearing and of listener setup.
         */
        private val inputWidgets by lazy {
            arrayOf(expiryDateInput, cardInput, cvvInput)
        }

        fun clearValidationErrors() {
            inputWidgets.forEach { widget ->
                widget.applyState(MaskableInputWidget.States.Normal)
            }
        }

        /**
         * Binds the logo from a state stream, fills the captions from formData, wires retry and
         * exit, attaches input listeners, and focuses the card field.
         */
        fun bindViews(formData: BillingFormData?) {
            this@YoocassaAddCardFragment.collectState(
                cardViewModel.premierLogo()
            ) {
                loader().loadImage(ivLogo, it)
            }
            tvShortInfo.text = formData?.title
            tvPriceCaption.text = formData?.subtitle
            // The trial caption is shown whatever formData holds.
            tvTrialInfo.visibility = View.VISIBLE

            retryBtn.setOnClickListener {
                addCardTask?.let { rollback(it) }
            }

            // Exit finishes the activity without setting a result here.
            exitBtn.setOnClickListener {
                activity?.finish()
            }

            inputWidgets.forEach {
                it.setInputListeners(inputListener, inputFocusListener)
            }
            cardInput.requestFocus()
        }

        /**
         * Maps each error code to a field. Unknown codes are skipped. Both expiry codes target the
         * same widget, so with invalid_expiry_month then invalid_expiry_year the year message is
         * the one left showing.
         */
        fun setValidationErrors(errors: List<YoocassaValidationParams>) {
            errors.forEach { params ->
                val inputWidget = when (params.code) {
                    "invalid_expiry_month" -> expiryDateInput
                    "invalid_cvc" -> cvvInput
                    "invalid_number" -> cardInput
                    "invalid_expiry_year" -> expiryDateInput
                    else -> null
                }
                inputWidget?.applyState(MaskableInputWidget.States.Error(params.message))
            }
            // Moves focus to the purchase button once any error is shown.
            if (errors.isNotEmpty()) requireHolder().purchaseButton.requestFocus()
        }

        /**
         * Skips the assignment when the screen is already shown, which avoids restarting the
         * flipper's switch.
         */
        private fun moveToScreen(index: Int) {
            if (viewFlipper.displayedChild == index) return
            viewFlipper.displayedChild = index
        }

        /**
         * Sends the QR analytics event on every call, even when the confirmation screen is already
         * shown.
         */
        fun moveToConfirmationScreen() {
            PurchaseElementShowQrCodeEvent().send()
            moveToScreen(PAYMENT_CONFIRMATION)
        }

        fun moveToBillingScreen() {
            moveToScreen(BILLING_SCREEN)
        }

        fun moveToStubScreen() {
            moveToScreen(STUB_SCREEN)
        }

        /**
         * Shows the error's message in the processing view and makes it visible. Callers switch to
         * the stub screen afterward.
         */
        fun showStub(error: Throwable?) {
            this@YoocassaAddCardFragment.requireBinder().progressLayout.processingView.apply {
                message(error)
                visibility = View.VISIBLE
            }
        }

        /**
         * true calls pending() but sets no visibility; false only hides the view.
         */
        fun showProgress(isShown: Boolean) {
            if (isShown) {
                processingView.pending()
            } else {
                processingView.visibility = View.GONE
            }
        }

        /**
         * Also sends a rejected-purchase event and focuses retry so it can be pressed at once.
         */
        fun moveToErrorScreen() {
            moveToScreen(ERROR_SCREEN)
            PurchaseRejectedSubscriptionPurchaseEvent(null).send()
            retryBtn.requestFocus()
        }

        fun moveToProgressScreen() {
            moveToScreen(PROGRESSING_SCREEN)
        }

        /**
         * The view model turns the confirmation URL into a bitmap, which is shown in the
         * confirmation image.
         */
        fun setUpConfirmationScreen(confirmationUrl: String) {
            val qrCodeBitmap = cardViewModel.createQrCode(confirmationUrl)
            qrCodeView.setImageBitmap(qrCodeBitmap)
        }
    }

    companion object {
        const val TAG = "YOOCASSA_ADD_CARD_FRAGMENT"

        /**
         * Child positions inside the view flipper, so the layout's child order must match: error
         * is 2 and stub is 3.
         */
        const val BILLING_SCREEN = 0
        const val PROGRESSING_SCREEN = 1
        const val STUB_SCREEN = 3
        const val ERROR_SCREEN = 2
        const val PAYMENT_CONFIRMATION = 4

        const val FORM_DATA = "FORM_DATA"
        const val PAYMENT_ID = "PAYMENT_METHOD_ID"

        /**
         * Stores formData in the arguments bundle; onViewCreated reads it back under FORM_DATA.
         */
        fun newInstance(formData: BillingFormData?): YoocassaAddCardFragment {
            return YoocassaAddCardFragment().apply {
                arguments = bundleOf(FORM_DATA to formData)
            }
        }

        const val PRODUCT_ID = "-1"
        const val PAYMENT_TYPE = "sub_discount"
        const val PRICE = "1"
        const val TARIFF_ID = ""
    }
}
