/*
 * Runs one add-card or SBP payment task inside a dialog fragment and reacts to each of its states.
 * Once billing info loads, a task is created through CardViewModel and its state flow is collected
 * into handle. handle then starts the payment or confirmation flow through the billing router,
 * switches between progress and error views, and turns back-press on or off. It ends by setting an
 * activity result and finishing the activity. The newInstance arguments are read back from the
 * bundle by the same string keys, and a three-minute timer ticks into the card controller until
 * confirmation fails or the add-card check starts.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractAddCardTask
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.flux.BillingTimer
import one.premier.features.billing.presentationlayer.flux.Timer
import one.premier.features.billing.presentationlayer.models.CardViewModel
import one.premier.features.billing.presentationlayer.models.SavedCardUi
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaSubscription
import one.premier.logger.Logger

class YoocassaMobileAddCardDialogFragment : AbstractYoocassaDialogFragment<YoocassaMobileAddCardDialogFragment.Holder>() {

    companion object {
        const val TAG = "YOOCASSA_ADD_CARD_FRAGMENT"
        const val FORM_DATA = "FORM_DATA"

        /**
         * Packs every input into the arguments bundle, including null values. The keys must match
         * the ones read by getSbpData, getTariffShop, createAddCardTask and handle, or those reads
         * will return null.
         */
        fun newInstance(
            formData: BillingFormData?,
            shop: Shop?,
            paymentMethodId: String? = null,
            paymentId: String? = null,
            sbpData: SbpPaymentData? = null,
            savedCard: SavedCardUi? = null,
        ) = YoocassaMobileAddCardDialogFragment().apply {
            arguments = bundleOf(
                FORM_DATA to formData,
                "TARIFF_SHOP" to shop,
                "PAYMENT_METHOD_ID" to paymentMethodId,
                "PAYMENT_ID" to paymentId,
                "SBP_DATA" to sbpData,
                "SAVED_CARD" to savedCard,
            )
        }
    }

    private val cardViewModel by viewModels<CardViewModel>()
    /**
     * Resolved on first use. The cast throws if the injector returns something that is not an
     * IBillingRouter.
     */
    private val billingRouter by lazy { Injector.inject(null, IBillingRouter::class.java) as IBillingRouter }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, with 3 minutes giving 180000 ms.
     * Each tick goes to the card controller.
     */
    private val billingTimer = BillingTimer(
        scope = lifecycleScope,
        durationInMillis = 3.minutes.inWholeMilliseconds,
        onFinish = ::onFinishTimer,
        onTick = { cardViewModel.cardController.onTickTimer() }
    )

    /**
     * Both fields are replaced together in createAddCardTask. currentTask is the latest task, and
     * paymentJob is the coroutine that collects its states.
     */
    private var currentTask: AbstractAddCardTask? = null
    private var paymentJob: Job? = null

    override val timer: Timer
        get() = billingTimer

    /**
     * Pauses payment-status checking while the fragment is not resumed. onResume turns it back on.
     */
    override fun onPause() {
        super.onPause()
        cardViewModel.cardController.setCheckPaymentStatusPaused(true)
    }

    override fun onResume() {
        super.onResume()
        cardViewModel.cardController.setCheckPaymentStatusPaused(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireHolder().bindViews()

        // The callback is tied to the view lifecycle, so it goes away with the view.
        // handleBackPress decides whether to close or to show a toast.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = viewLifecycleOwner,
            onBackPressed = ::handleBackPress
        )

        // Collection is suspended while the view is below STARTED. Each Success emission builds
        // and loads a brand-new task, and Fail shows the error stub. Any other state is ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            cardViewModel.billingInfo().collectLatest { state ->
                when (state) {
                    is Success -> createAddCardTask().load()
                    is Fail -> requireHolder().showErrorStub()
                }
            }
        }
    }

    override fun createHolder(view: View): Holder = Holder(view)

    /**
     * Clears the view model's task and cancels the old collector before making a new task. This
     * stops a stale task's states from reaching handle. The last argument marks the task as SBP
     * when SBP data was passed or when the saved card's payment method type is SBP.
     */
    private fun createAddCardTask(): AbstractAddCardTask {
        cardViewModel.clearTask()

        paymentJob?.cancel()
        return cardViewModel.createTask(
            arguments?.getString("PAYMENT_ID"),
            arguments?.getString("PAYMENT_METHOD_ID"),
            getTariffShop(),
            getSbpData(),
            (getSbpData() != null || (arguments?.getSerializable("SAVED_CARD") as? SavedCardUi)?.paymentMethod?.type == PaymentType.SBP),
        ).also { task ->
            currentTask = task
            // Routes every state change of the new task to handle()
            paymentJob = viewLifecycleOwner.lifecycleScope.launch { task.state.collect { state -> handle(task, state) } }
        }
    }

    /**
     * Each case either does nothing or changes the UI, router or activity. Back press is turned
     * off during waiting states and turned back on after failures or success.
     */
    private fun handle(task: AbstractAddCardTask, state: AbstractAddCardTask.States) {
        when (state) {
            is AbstractAddCardTask.States.Initialized -> { /* no-op */ }

            is AbstractAddCardTask.States.PaymentDataPending -> {
                // When SBP data carries a non-empty bankSchema, no payment form is opened here.
                // The dialog only locks back press and shows progress.
                if (getSbpData()?.bankSchema.isNullOrEmpty().not()) {
                    onBackPressedEnabled = false
                    requireHolder().showProgress(true)
                    return
                }

                val tariffShop = getTariffShop()
                val savedCard = arguments?.getSerializable("SAVED_CARD") as? SavedCardUi
                // Without a shop no flow can be launched. The task is failed with a generic error
                // and the error is logged.
                if (tariffShop == null) {
                    val throwable = Throwable(getString(R.string.error_unknown))
                    task.failPaymentData(throwable)
                    Logger.unknownError("YoocassaMobileAddCardDialogFragment", throwable)
                } else {
                    // Handed to the router so the external payment flow can report back through
                    // confirmPaymentDetails.
                    val callback = { isEnabled: Boolean -> task.confirmPaymentDetails(isEnabled) }
                    // With no payment method id, new card details are collected through the
                    // router. The subscription has fixed values, and only the title and subtitle
                    // come from the form data, or empty strings if there is none. Otherwise a
                    // saved card is passed to the controller, and nothing happens if no saved card
                    // was given.
                    if (task.paymentMethodId() == null) {
                        val formData = arguments?.let { BundleCompat.getSerializable(it, FORM_DATA, BillingFormData::class.java) }
                        val subscription = YoocassaSubscription(
                            currency = "-1",
                            price = "1",
                            merchantName = "",
                            tariffId = null,
                            merchantCurrencyName = "",
                            jsonDocument = "",
                            tariffTitle = formData?.title ?: "",
                            tariffSubtitle = formData?.subtitle ?: "",
                        )

                        billingRouter.launchFlow(requireActivity(), tariffShop, subscription, callback)
                    } else {
                        savedCard?.let { cardViewModel.cardController.onSavedCardClicked(it) }
                    }
                }
            }

            is AbstractAddCardTask.States.PaymentDataSuccess -> currentTask?.waitForToken()

            is AbstractAddCardTask.States.PaymentDataFail -> { /* no-op */ }

            is AbstractAddCardTask.States.PaymentTokenWaiting -> { /* no-op */ }
            is AbstractAddCardTask.States.PaymentTokenSuccess -> { /* no-op */ }
            is AbstractAddCardTask.States.PaymentTokenFail -> {
                // Cancellation by the user closes the activity without setting a result. Any other
                // token error shows the error stub.
                if (state.error is YoocassaError.CancelledByUserError)
                    activity?.finish()
                else
                    requireHolder().showErrorStub()
            }

            is AbstractAddCardTask.States.AddCardWaiting -> {
                onBackPressedEnabled = false
                requireHolder().showProgress()
            }

            is AbstractAddCardTask.States.AddCardSuccess -> { /* no-op */ }
            is AbstractAddCardTask.States.AddCardFail -> {
                onBackPressedEnabled = true
                requireHolder().showErrorStub()
            }

            is AbstractAddCardTask.States.PaymentConfirmationWaiting -> {
                // Confirmation needs billing info. If confirmationData is null nothing is
                // launched, and the !! throws if the shop argument is missing.
                if (cardViewModel.requireBillingInfo() == null) {
                    val throwable = Throwable(getString(R.string.error_unknown))
                    task.failPaymentData(throwable)
                    Logger.unknownError("YoocassaMobileAddCardDialogFragment", throwable)
                } else {
                    task.confirmationData?.let {
                        billingRouter.launchConfirmationFlow(requireActivity(), getTariffShop()!!, it)
                    }
                }
            }

            is AbstractAddCardTask.States.PaymentConfirmationFail -> {
                onBackPressedEnabled = true
                requireHolder().showErrorStub()
                // Stops the countdown so it does not keep ticking on the error screen.
                timer.cancel()
            }

            is AbstractAddCardTask.States.PaymentConfirmationSuccess -> { /* no-op */ }
            is AbstractAddCardTask.States.CheckAddCardWaiting -> {
                // Locks back press and stops the timer while the added card is being checked.
                requireHolder().showProgress(true)
                onBackPressedEnabled = false
                timer.cancel()
            }

            is AbstractAddCardTask.States.CheckAddCardFail -> {
                onBackPressedEnabled = true
                requireHolder().showErrorStub()
            }

            is AbstractAddCardTask.States.CheckAddCardSuccess -> {
                onBackPressedEnabled = true
                // Reports result code 1 with the payment method id. PAYMENT_TYPE holds the SBP
                // value only for SBP tasks and is null otherwise.
                val paymentType = if (currentTask?.isSbpPayment() == true) PaymentType.SBP.value else null
                requireActivity().setResult(
                    1, Intent()
                        .putExtra("PAYMENT_METHOD_ID", currentTask?.paymentMethodId())
                        .putExtra("PAYMENT_TYPE", paymentType)
                )
                activity?.finish()
            }

            is AbstractAddCardTask.States.WaitSbpPayment -> handleSbpPayment(state.deeplink, state.confirmationUrl)
        }
    }

    /**
     * When back press is allowed, result 1000 is set only if the flipper shows child index 1, then
     * the activity finishes either way. When it is not allowed, a toast explains that leaving is
     * unavailable.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        if (onBackPressedEnabled) {
            if (requireHolder().viewFlipper.displayedChild == 1) {
                activity?.setResult(1000)
            }
            activity?.finish()
        } else {
            Toast.makeText(context, getString(R.string.caption_billing_exit_unavailable), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns null if the key is missing or the stored value is not SbpPaymentData.
     */
    private fun getSbpData() = arguments?.getSerializable("SBP_DATA") as? SbpPaymentData

    private fun getTariffShop() = arguments?.let { BundleCompat.getSerializable(it, "TARIFF_SHOP", Shop::class.java) }

    /**
     * Passes the base holder's callbacks to the fragment. reloadTask starts a fresh task, which
     * also cancels the previous task's collector, and finish closes the activity with result 1000.
     */
    inner class Holder(view: View) : AbstractYoocassaDialogFragment.Holder(view) {

        override fun isTablet(): Boolean = this@YoocassaMobileAddCardDialogFragment.isTablet()

        override fun dismiss() = this@YoocassaMobileAddCardDialogFragment.dismiss()

        override fun reloadTask() {
            createAddCardTask().load()
        }

        override fun finish() {
            activity?.setResult(1000)
            activity?.finish()
        }
    }
}
