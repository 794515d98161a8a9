/*
 * Adds a payment card as a chain of steps, each started by the previous state. It waits for
 * billing info from CardViewModel, registers it with the billing router, then creates an add-card
 * task and handles every state that task emits. Those states launch the payment flow, request a
 * token, launch confirmation, show progress or an error stub, or finish the activity with a
 * result. The exitAllowed flag and the current task and its collector are shared across these
 * handlers. A task is only created after billing info has loaded, and retry starts a new task.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseRejectedSubscriptionPurchaseEvent
import gpm.tnt_premier.objects.RetryLimitExceededException
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView

import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractAddCardTask
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.presentationlayer.models.CardViewModel
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaSubscription
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

/**
 * Hosts the add-card screen and supplies an image loader through IImageLoaderProvider.
 */
internal class YoocassaMobileAddCardFragment : AbstractFragment<YoocassaMobileAddCardFragment.Holder>(
    layoutId = R.layout.fragment_add_card_mobile_yoocassa
), IImageLoaderProvider {

    companion object {
        const val TAG = "YOOCASSA_ADD_CARD_FRAGMENT"

        /**
         * Argument key for the BillingFormData that handle reads back to title the subscription
         * passed to the payment flow.
         */
        const val FORM_DATA = "FORM_DATA"
        /**
         * Extra key under which the added card's payment method id is returned in the result
         * intent.
         */
        const val PAYMENT_ID = "PAYMENT_METHOD_ID"


        /**
         * Puts both values in the arguments bundle under FORM_DATA and "TARIFF_SHOP". handle reads
         * them back under the same keys when payment data is pending.
         */
        fun newInstance(
            formData: BillingFormData?,
            shop: Shop?
        ) : YoocassaMobileAddCardFragment {
            return YoocassaMobileAddCardFragment().apply {
                arguments = bundleOf(
                    FORM_DATA to formData,
                    "TARIFF_SHOP" to shop
                )
            }
        }
    }

    override fun createHolder(view: View): Holder {
        return Holder(view)
    }

    /**
     * Coroutine that collects the current task's states. It is cancelled before each new task is
     * launched, so only one task's states reach handle.
     */
    private var addCardJob: Job? = null

    inner class Holder(view: View) : AbstractFragment.Holder(view) {
        val processingView: ProcessingLargeView by lazy {
            view.findViewById(R.id.processing_view)
        }

        val errorStub: ConstraintLayout by lazy {
            view.findViewById(R.id.payment_error_stub)
        }

        fun bindViews() {
            val retryButton = errorStub.findViewById<PremierButton>(R.id.retry_btn)
            val exitButton = errorStub.findViewById<PremierButton>(R.id.exit_btn)

            // Retry hides the stub and builds a fresh task rather than resuming the failed one.
            retryButton.setOnClickListener {
                errorStub.isVisible = false
                createAddCardTask().load()
            }
            exitButton.setOnClickListener {
                // Exit returns result code 1000, the same code a back press returns while the
                // error stub is visible.
                activity?.setResult(1000)
                activity?.finish()
            }
        }

        /**
         * Shows the error in the processing view. Its retry action, set in onViewCreated, calls
         * rollback on the current task.
         */
        fun showError(error: Throwable?) {
            requireHolder().processingView.message(error)
            requireHolder().processingView.isVisible = true
        }

        fun showErrorStub(isShown: Boolean) {
            // The rejected-purchase analytics event is sent on every call, whatever isShown is.
            // The calls in this fragment all pass true.
            PurchaseRejectedSubscriptionPurchaseEvent().send()
            errorStub.isVisible = isShown
        }

        /**
         * Pending mode shows the spinner. Passing false hides the whole processing view, including
         * any error message it shows.
         */
        fun showProgress(isShown: Boolean) {
            if (isShown) {
                processingView.pending()
            } else {
                processingView.isVisible = false
            }
        }
    }

    private val imageLoaderProvider = SimpleImageLoaderProvider
    private val viewModel: CardViewModel by viewModels()
    private val billingRouter: IBillingRouter by lazy { Injector.inject(null, IBillingRouter::class.java) }
    /**
     * Set to false from AddCardWaiting or CheckAddCardWaiting until the matching fail or success
     * state. While it is false, a back press only shows a toast.
     */
    private var exitAllowed = true
    private var addCardTask: AbstractAddCardTask? = null

    protected val errorHandler: ErrorHandler by lazy { Injector.inject(null, ErrorHandler::class.java) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireHolder().bindViews()

        // The processing view's retry action re-runs the add-card check, but only if the last
        // check failed.
        requireHolder().processingView.setErrorHandler(errorHandler) {
            addCardTask?.also { rollback(it) }
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed. A
        // back press with the stub showing returns 1000, otherwise the activity finishes without a
        // result code.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!exitAllowed) {
                Toast.makeText(context, getString(R.string.caption_billing_exit_unavailable), Toast.LENGTH_SHORT).show()
            }else {
                if (requireHolder().errorStub.isVisible) {
                    activity?.setResult(1000)
                }
                activity?.finish()
            }
        }

        // Collection pauses while the view is below STARTED. Each Success registers the billing
        // info with the router before the first task loads, and every further Success starts a new
        // task.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.billingInfo().collectLatest { result ->
                if (result is Success) {
                    billingRouter.register(requireActivity(), result.result)
                    createAddCardTask().load()
                }else if (result is Fail) {
                    requireHolder().showErrorStub(true)
                }
            }
        }
    }

    /**
     * Clears the view model's old task and cancels the old collector before creating the new one.
     * Without this, a stale task could still drive the UI.
     */
    private fun createAddCardTask(): AbstractAddCardTask {
        viewModel.clearTask()
        addCardJob?.cancel()
        val task = viewModel.createTask()
        addCardTask = task
        addCardJob = viewLifecycleOwner.lifecycleScope.launch {
            task.states.collectLatest { states -> handle(task, states) }
        }
        return task
    }

    // Retries the add-card check only when the previous check failed
    private fun rollback(task: AbstractAddCardTask) {
        if (task.state() is AbstractAddCardTask.States.CheckAddCardFail) {
            task.waitForAddCardCheck()
        }
    }

    /**
     * Maps each task state to a UI action or the next task call. States with empty branches need
     * no reaction here.
     */
    private fun handle(task: AbstractAddCardTask, states: AbstractAddCardTask.States) {
        when (states) {
            is AbstractAddCardTask.States.Initialized -> {}
            is AbstractAddCardTask.States.PaymentDataPending -> {
                // Without billing info the step is failed with a generic error, so the payment
                // flow is never launched.
                if (viewModel.requireBillingInfo() == null) {
                    task.failPaymentData(Throwable(getString(R.string.error_unknown)))
                } else {
                    val formData = arguments?.getSerializable(FORM_DATA) as? BillingFormData
                    // The subscription uses fixed ids and empty price fields, with its title and
                    // subtitle taken from the form data. The flow's result is passed to
                    // successPaymentData or failPaymentData.
                    billingRouter.launchFlow(
                        requireActivity(),
                        (arguments?.getSerializable("TARIFF_SHOP") as? Shop)!!,
                        YoocassaSubscription(
                            "-1",
                            "1",
                            image = null,
                            price = "",
                            priceDescription = "",
                            period = "",
                            title = formData?.title ?: "",
                            subtitle = formData?.subtitle ?: ""
                        )
                    ) { result ->
                        result.onSuccess { task.successPaymentData(it) }
                            .onFailure { task.failPaymentData(it) }
                    }
                }
            }
            is AbstractAddCardTask.States.PaymentDataSuccess -> {
                // Once payment data succeeds, the current task is asked to wait for a payment
                // token.
                addCardTask?.waitForToken()
            }
            is AbstractAddCardTask.States.PaymentDataFail -> {}
            is AbstractAddCardTask.States.PaymentTokenWaiting -> {}
            is AbstractAddCardTask.States.PaymentTokenSuccess -> {}
            is AbstractAddCardTask.States.PaymentTokenFail -> {
                // A user cancellation closes the screen quietly with no result code. Any other
                // token error shows the retry/exit stub.
                if (states.error is YoocassaError.CancelledByUserError) {
                    activity?.finish()
                } else {
                    requireHolder().showErrorStub(true)
                }
            }
            is AbstractAddCardTask.States.AddCardWaiting -> {
                // Locks back navigation while the card is being added.
                exitAllowed = false
                requireHolder().showProgress(true)
            }
            is AbstractAddCardTask.States.AddCardSuccess -> {}
            is AbstractAddCardTask.States.AddCardFail -> {
                exitAllowed = true
                requireHolder().showProgress(false)
                requireHolder().showErrorStub(true)
            }
            is AbstractAddCardTask.States.PaymentConfirmationWaiting -> {
                // The confirmation flow is launched only when the task holds confirmationData. If
                // it is null, nothing happens in this state.
                if (viewModel.requireBillingInfo() == null) {
                    task.failPaymentData(Throwable(getString(R.string.error_unknown)))
                } else {
                    task.confirmationData?.also { confirmationData ->
                        billingRouter.launchConfirmationFlow(
                            requireActivity(),
                            viewModel.requireBillingInfo()!!,
                            confirmationData
                        )
                    }
                }
            }
            is AbstractAddCardTask.States.PaymentConfirmationFail -> {
                exitAllowed = true
                requireHolder().showProgress(false)
                requireHolder().showErrorStub(true)
            }
            is AbstractAddCardTask.States.PaymentConfirmationSuccess -> {}
            is AbstractAddCardTask.States.CheckAddCardWaiting -> {
                requireHolder().showProgress(true)
                exitAllowed = false
            }
            is AbstractAddCardTask.States.CheckAddCardFail -> {
                exitAllowed = true
                requireHolder().showProgress(false)
                val error = states.error
                // Errors of these three types show the retry/exit stub. Any other error is shown
                // in the processing view, whose retry action calls rollback and waits for the
                // check again.
                if (error is YoocassaError || error is TimeoutCancellationException || error is RetryLimitExceededException) {
                    requireHolder().showErrorStub(true)
                } else {
                    requireHolder().showError(states.error)
                }
            }
            is AbstractAddCardTask.States.CheckAddCardSuccess -> {
                exitAllowed = true
                // Success returns result code 1 and puts the task's payment method id under
                // PAYMENT_ID.
                val intent = Intent().putExtra(PAYMENT_ID, addCardTask?.paymentMethodId())
                requireActivity().setResult(1, intent)
                activity?.finish()
            }
        }
    }

    /**
     * Delegates to SimpleImageLoaderProvider.
     */
    override fun loader(): ImageLoader {
        return imageLoaderProvider.loader()
    }
}
