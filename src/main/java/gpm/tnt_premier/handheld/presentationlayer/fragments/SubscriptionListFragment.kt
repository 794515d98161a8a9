/*
 * Shows the user's subscriptions in a grid and routes the buy, cancel and restore actions from its
 * rows to dialogs, payment screens and SubscriptionViewModel. The view model's list state drives
 * the loading, error and content views. Its restore state blocks back navigation, refresh and row
 * actions while it is Pending. updateUi refreshes the data and, on the first Success, acts on any
 * buy deep link passed in the arguments. Child dialogs report back through fragment result keys
 * and the two listener interfaces, which refresh the list, show follow-up offers or pop the
 * screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.premier.component.presnetationlayer.misc.isMobile
import gpm.tnt_premier.R
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.databinding.ContentSubscriptionListBinding
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickCancelSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickRestoreSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickSubscriptionOfferEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseEventHandler
import gpm.tnt_premier.features.account.businesslayer.flags.CancelSubscriptionFeatureFlag
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import gpm.tnt_premier.features.account.presentationlayer.models.SubscriptionViewModel
import gpm.tnt_premier.handheld.presentationlayer.adapters.SubscriptionListAdapter
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractViewBindingProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog
import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionDialogFragment

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import one.premier.features.billing.presentationlayer.fragment.MobileRestoreSubscriptionDialog
import one.premier.features.billing.yoocassa.presentationlayer.fragments.BaseCancelationResultDialog
import one.premier.features.billing.yoocassa.presentationlayer.fragments.SubscriptionCancelationResultDialog
import one.premier.features.notifications.businesslayer.NotificationDialogType
import one.premier.features.notifications.handheld.NotificationDialog
import one.premier.features.notifications.presentationlayer.BaseNotificationDialog
import one.premier.handheld.presentationlayer.activities.payment.SelectPaymentActivity
import one.premier.handheld.presentationlayer.dialogs.DialogResultListener
import one.premier.handheld.presentationlayer.dialogs.TransitionToPremierStartDialog
import one.premier.handheld.presentationlayer.dialogs.TransitionToPremierStartSuccessDialog
import one.premier.handheld.presentationlayer.dialogs.specialoffer.CancelSubscriptionFailFragment
import one.premier.handheld.presentationlayer.dialogs.specialoffer.NewProductOfferFragment
import one.premier.handheld.presentationlayer.dialogs.specialoffer.SpecialOfferFragment
import one.premier.handheld.util.observePostAuthScreen
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.logger.Logger
import one.premier.uikit.presentationlayer.AppBarBehaviourController
import one.premier.uikit.registerForResult

/**
 * Profile screen that hosts the subscription grid and listens for results from the purchase dialog
 * and the transformer dialogs it opens.
 */
class SubscriptionListFragment : AbstractViewBindingProfileScreenFragment<ContentSubscriptionListBinding>(),
    SubscriptionDialogFragment.IListener, AbstractTransformerDialog.IListener {

    /**
     * Stays null until onViewCreated registers it, so the grace-period branch of buySubscription
     * does nothing if it runs earlier.
     */
    private var subscriptionResultLauncher : ActivityResultLauncher<Intent>? = null

    private val viewModel : SubscriptionViewModel by viewModels()

    /**
     * Created on the first cancel click. Only a value() of exactly true counts, so null or false
     * takes the direct cancel path.
     */
    private val cancelSubscriptionFeatureFlag by lazy {
        CancelSubscriptionFeatureFlag()
    }

    /**
     * Holds the collector started by updateUi so that a later call, or onDestroy, can cancel it.
     */
    private var updateJob : Job? = null

    private val eventHandler = PurchaseEventHandler()

    private val screenName = "subscriptions"

    /**
     * Returns false only when the arguments hold a BuySubscription deep link.
     * BuyDefaultSubscription and missing params both give true.
     */
    override fun getNeedShowSubscribeDialog(): Boolean = getParams(this) !is DeepLinkParams.BuySubscription

    override fun getScreen(): String = screenName

    /**
     * Built when the fragment is constructed. Its listener reads viewModel and viewLifecycleOwner
     * only when a row calls it, so callbacks must arrive while the view exists.
     */
    private val adapter = SubscriptionListAdapter(
        object : SubscriptionListAdapter.IListener, IImageLoaderProvider by SimpleImageLoaderProvider {
            // True only when billing data is present and its system string equals "YANDEX". Null
            // data gives false.
            override fun hasYandexBillingAvailable(): Boolean = viewModel.billingData()?.system == "YANDEX"
            override fun onRestoreClick(item: SubscriptionItem?) {
                // The analytics event is sent before the restore starts, so every tap is counted
                // even if the restore fails.
                PurchaseButtonClickRestoreSubscriptionEvent().send()
                viewModel.restore(item)
            }

            override fun onBuyClick(item: SubscriptionItem) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Buy taps are dropped while a restore is Pending.
                    if (viewModel.stateRestore().value is Pending) return@launch
                    when {
                        // A switch from Premier to Premier Start first asks for confirmation. Any
                        // other item goes straight to purchase.
                        viewModel.isChangePremierToPremierStart(item) -> showTransitionToPremierStartDialog(item)
                        else -> buySubscription(item)
                    }
                }
            }

            override fun onCancelClick(item: SubscriptionItem, buttonText: String) {
                // Returns before the analytics event, so taps made during a pending restore are
                // not tracked.
                if (viewModel.stateRestore().value is Pending) return
                PurchaseButtonClickCancelSubscriptionEvent(item.title.orEmpty(), buttonText).send()
                // Any system other than YANDEX and GOOGLE shows CancelSubscriptionFailFragment.
                when (item.system) {
                    PurchaseSystem.YANDEX -> {
                        // A Yandex trial with the flag on asks for confirmation through
                        // NotificationDialog, whose outcome comes back under NOTIFICATION_REQUEST.
                        // Otherwise the cancel starts at once and a new product offer is shown.
                        if (cancelSubscriptionFeatureFlag.value() == true && item.trial == true) {
                            val notificationDialog = NotificationDialog.newInstance(NotificationDialogType.CancelSubscription(item))
                            notificationDialog.show(
                                childFragmentManager,
                                NotificationDialog.Companion::class.java.canonicalName
                            )
                        } else {
                            viewModel.cancelSubscription(item)
                            NewProductOfferFragment.show(childFragmentManager)
                        }
                    }
                    // Google subscriptions are managed outside the app, so the fragment only opens
                    // the account page.
                    PurchaseSystem.GOOGLE -> openGoogleAccountSubscriptions()
                    else -> CancelSubscriptionFailFragment.show(childFragmentManager)
                }
            }
            // The adapter asks this per item, and the restore-state collector rebinds every row
            // whenever that state changes.
            override fun isRestorePending(item : SubscriptionItem?) : Boolean = viewModel.isRestorePending(item)
        },
    )

    private val toolbarBehaviourController by lazy {
        AppBarBehaviourController(this)
    }

    /**
     * Forces a refresh and replaces any earlier collector, so only one deep-link check is pending
     * at a time.
     */
    override fun updateUi() {
        viewModel.refresh(true)
        updateJob?.cancel()
        updateJob = null
        updateJob = viewLifecycleOwner.lifecycleScope.launch {
            // Local to each launch: each updateUi call handles the deep link at most once. Later
            // Success values, such as those after a swipe refresh, do not open the dialog again.
            var isNotified = false
            // Pending and Fail are ignored. collectLatest cancels an unfinished checkDeeplink if a
            // newer state arrives first.
            viewModel.state().collectLatest {
                when (it) {
                    is Pending -> Unit
                    is Fail -> Unit
                    is Success -> if (!isNotified) {
                        isNotified = true
                        checkDeeplink()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        requireBinder().recyclerView.apply {
            // The column count comes from resources. For example, a value of 2 lays out two cards
            // per row.
            val itemsCount = resources.getInteger(R.integer.subs_row_in_column)
            layoutManager = GridLayoutManager(requireContext(), itemsCount)
            adapter = this@SubscriptionListFragment.adapter
        }
    }

    private fun buySubscription(item: SubscriptionItem) {
        // typeName is the item title plus a fixed suffix. A null title leaves only the suffix.
        PurchaseButtonClickSubscriptionOfferEvent(
            typeName = item.title.orEmpty() + "_1_\u043c\u0435\u0441\u044f\u0446",
            where = PurchaseButtonClickSubscriptionOfferEvent.EventLocation.NONE
        ).send()

        // A normal item opens the purchase dialog under a single tag. A grace-period item opens
        // SelectPaymentActivity with the grace tariff id, which may be null, and its result
        // returns to subscriptionResultLauncher.
        if (!item.isGracePeriod) {
            SubscriptionDialogFragment
                .newInstance(null, "menu_subscriptions", false, productId = item.productId.orEmpty())
                .showSingleDialog(childFragmentManager, "SubscriptionDialogFragment")
        } else {
            val intent = SelectPaymentActivity.intent(
                context = requireContext(),
                productId = item.productId.orEmpty(),
                tariffId = item.gracePeriodTariff?.id,
                isGracePeriod = true,
            )
            subscriptionResultLauncher?.launch(intent)
        }
    }

    /**
     * Reads the deep link from the arguments. Only the two buy variants do anything; every other
     * value, including none, is ignored.
     */
    private suspend fun checkDeeplink() {
        when (val params = getParams(this@SubscriptionListFragment)) {
            is DeepLinkParams.BuySubscription -> {
                val tariffId = params.tariffId
                // A null or empty tariff id skips the lookup, so a BuySubscription link without
                // one opens nothing.
                if (!tariffId.isNullOrEmpty()) {
                    // checkTariffToBuy either offers the tariff for purchase or reports that the
                    // user already has it.
                    when (val state = viewModel.checkTariffToBuy(tariffId)) {
                        is SubscriptionViewModel.TariffState.BuyTariff -> {
                            // A BuyTariff state with a null tariff shows nothing.
                            state.tariff?.let { tariff ->
                                SubscriptionDialogFragment
                                    .newInstance(null, "menu_subscriptions", false, productId = tariff.productId, tariffId = tariff.id)
                                    .showSingleDialog(childFragmentManager, "SubscriptionDialogFragment")
                            }
                        }
                        is SubscriptionViewModel.TariffState.HasTariffById -> {
                            Toast.makeText(context, getString(R.string.payment_subscription_has_subscription), Toast.LENGTH_SHORT)
                                .show()
                            // Pops the activity's fragment back stack after the toast, so the user
                            // leaves this screen instead of staying on a list they already own.
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                }
            }
            is DeepLinkParams.BuyDefaultSubscription -> {
                // With no tariff given, the purchase dialog opens without a product id.
                SubscriptionDialogFragment
                    .newInstance(null, "menu_subscriptions", false)
                    .showSingleDialog(childFragmentManager, "SubscriptionDialogFragment")
            }
            else -> Unit
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached. The first use is in
     * onViewCreated.
     */
    private val errorHandler by lazy {
        ErrorHandlerImpl(requireContext())
    }

    /**
     * These two dialog types are skipped here. A successful cancel already refreshes through the
     * NOTIFICATION_REQUEST listener. Every other dialog triggers a plain refresh when it is
     * destroyed.
     */
    override fun onDialogDestroyed(dialog: AbstractTransformerDialog) {
        when (dialog) {
            is SubscriptionCancelationResultDialog, is NotificationDialog -> { }
            else -> viewModel.refresh()
        }
    }

    override fun createViewBinder(inflater: LayoutInflater) = ContentSubscriptionListBinding.inflate(inflater)

    override fun onStart() {
        super.onStart()
        // Registered on every start. A listener for the same key replaces the earlier one, and it
        // is tied to the view lifecycle. If the view model holds no cancelSubscription item, no
        // special offer is shown.
        childFragmentManager.setFragmentResultListener(
            "RESULT_CANCEL_SUBSCRIPTION",
            getViewLifecycleOwner()
        ) { key: String, _: Bundle ->
            when (key) {
                "RESULT_CANCEL_SUBSCRIPTION" -> viewModel.cancelSubscription?.let {
                    SpecialOfferFragment.show(
                        childFragmentManager,
                        it.productId.orEmpty(),
                        it.subscriptionId.orEmpty()
                    )
                }
            }
        }
        // Any child can post this key to force a full refresh of the list.
        childFragmentManager.setFragmentResultListener(
            "RESULT_REFRESH_SUBSCRIPTIONS",
            getViewLifecycleOwner()
        ) { key: String, _: Bundle ->
            when (key) {
                "RESULT_REFRESH_SUBSCRIPTIONS" -> viewModel.refresh(true)
            }
        }

        // Sent on every onStart, so coming back from another activity logs a new page view.
        PageViewEvent("me/subscribe").send()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        requireBinder()
            .also {
                // super.onViewCreated runs inside the binder block, after requireBinder has
                // produced the binding.
                super.onViewCreated(view, savedInstanceState)

                // A successful payment result with a PRODUCT_ID extra opens GracePeriodDialog. A
                // missing id is only logged, and an unsuccessful result is ignored.
                subscriptionResultLauncher = registerForResult { isSuccess: Boolean, intent: Intent? ->
                    if (isSuccess) {
                        val productId = intent?.getStringExtra("PRODUCT_ID")
                        if (productId == null) {
                            log.error(Throwable("product id wasnt passed to GracePeriodDialog from YoocassaMobileBillingFragment"))
                        } else {
                            val dialog = GracePeriodDialog.newInstance(
                                productId = productId,
                                isPremierStartTransition = true
                            )
                            dialog.showSingleDialog(childFragmentManager, "GracePeriodDialog")
                        }
                    }
                }

                with(it) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Null emissions are skipped. Each non-null FrozenSubscription opens the
                        // success dialog.
                        viewModel.dialogEventFlow.collectLatest {
                            if (it != null) {
                                showTransitionToPremierStartSuccessDialog(it)
                            }
                        }
                    }
                    with(toolBar) {
                        setNavigationOnClickListener {
                            // The toolbar's navigation arrow does nothing while a restore is
                            // Pending.
                            if (viewModel.stateRestore().value !is Pending) {
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                    // While a restore is Pending, the back press is swallowed. Otherwise the
                    // callback disables itself first, so the activity's onBackPressed passes the
                    // press on instead of calling this callback again.
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                        if (viewModel.stateRestore().value !is Pending) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }

                    setupRecyclerView()

                    swipeRefresh.setOnRefreshListener {
                        viewModel.refresh(true)
                    }

                    // The retry action of the error view performs the same forced refresh as
                    // swipe-to-refresh.
                    processingView.setErrorHandler(errorHandler) {
                        viewModel.refresh(true)
                    }

                    // Each list state resets the swipe spinner. Fail shows the error and hides the
                    // list, Pending shows the progress view, and Success fills the adapter and
                    // re-enables the toolbar behaviour.
                    collectState(viewModel.state()) {
                        swipeRefresh.isRefreshing = false
                        toolbarBehaviourController.setBehaviourEnabled(it !is Pending)
                        when (it) {
                            is Fail -> {
                                processingView.message(it.error)
                                swipeRefresh.isVisible = false
                            }
                            is Success -> {
                                processingView.hide()
                                swipeRefresh.isVisible = true
                                adapter.submitList(it.result)
                                toolbarBehaviourController.setBehaviourEnabled(true)
                            }
                            is Pending -> {
                                swipeRefresh.isVisible = false
                                processingView.pending()
                            }
                        }
                    }

                    // Restore state locks the list, the swipe gesture and the toolbar behaviour
                    // while Pending.
                    collectState(viewModel.stateRestore()) {
                        swipeRefresh.isRefreshing = false
                        toolbarBehaviourController.setBehaviourEnabled(it !is Pending)
                        recyclerView.isEnabled = it !is Pending
                        swipeRefresh.isEnabled = it !is Pending
                        // Rebinds every row so that each can query isRestorePending again.
                        adapter.notifyDataSetChanged()
                        when(it){
                            is Fail -> {
                                // Both outcomes reuse one dialog tag. A failure passes false with
                                // no expiry date, and a success passes the restored item's
                                // billingPeriodExpired, which is null if the result is null.
                                MobileRestoreSubscriptionDialog.newInstance(false, null)
                                    .showSingleDialog(childFragmentManager, "MobileRestoreSubscriptionDialog")
                            }
                            is Success -> {
                                val item = it.result
                                MobileRestoreSubscriptionDialog
                                    .newInstance(true, item?.billingPeriodExpired)
                                    .showSingleDialog(childFragmentManager, "MobileRestoreSubscriptionDialog")
                            }
                            else -> {}
                        }
                    }

                    // After sign-in, the view model's callback runs updateUi, which reloads the
                    // list and checks the deep link again.
                    observePostAuthScreen(viewModel.observePostAuthScreen { updateUi() })
                }

                // Maps the notification dialog's serialized result to a cancellation result
                // dialog.
                childFragmentManager.setFragmentResultListener(
                    "NOTIFICATION_REQUEST",
                    viewLifecycleOwner
                ) { _, bundle ->
                    val result = BundleCompat.getSerializable(bundle, "NOTIFICATION_REQUEST", BaseNotificationDialog.Result::class.java)
                    // A null or unrecognised result leaves this null, so no dialog is shown.
                    var cancelResultType: BaseCancelationResultDialog.ResultType? = null
                    if (result == BaseNotificationDialog.Result.Success) {
                        // Only a successful cancellation refreshes the list.
                        viewModel.refresh()
                        cancelResultType = BaseCancelationResultDialog.ResultType.Success
                    } else if (result == BaseNotificationDialog.Result.Fail) {
                        cancelResultType = BaseCancelationResultDialog.ResultType.Fail
                    }
                    if (cancelResultType != null) {
                        val mySubscriptionCancelationResultDialog = SubscriptionCancelationResultDialog.newInstance(cancelResultType)
                        mySubscriptionCancelationResultDialog
                            .show(
                                childFragmentManager,
                                SubscriptionCancelationResultDialog::class.java.canonicalName,
                            )
                    }
                }
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the layout manager so that the column count is read again for the new
        // configuration.
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view-scoped job may already be cancelled by the view lifecycle. Cancelling it again
        // is harmless.
        updateJob?.cancel()
        updateJob = null
    }

    private fun openGoogleAccountSubscriptions() {
        // The URL comes from a string resource and is opened with a generic VIEW intent.
        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_account_subscriptions_url)))
            .also(requireActivity()::startActivity)
    }

    /**
     * isMobile is read once, so every event from this dialog reports the same device type.
     */
    private fun showTransitionToPremierStartDialog(item: SubscriptionItem) {
        val isMobile = requireContext().isMobile
        TransitionToPremierStartDialog.show(
            childFragmentManager,
            object : DialogResultListener {
                override fun onAction() {
                    eventHandler.sendBuyFromTransitionToPremierStartEvent(isMobile)
                    TransitionToPremierStartDialog.close(childFragmentManager)
                    // Closes the confirmation before starting the purchase, so both dialogs are
                    // never shown together.
                    buySubscription(item)
                }

                override fun onCancel() {
                    eventHandler.sendCancelFromTransitionToPremierStartEvent(isMobile)
                    TransitionToPremierStartDialog.close(childFragmentManager)
                }

                override fun onDismiss(isFromCancelOrAction: Boolean) {
                    // A dismiss that follows onAction or onCancel is not logged again, so each
                    // interaction produces exactly one outcome event.
                    if (!isFromCancelOrAction) {
                        eventHandler.sendDismissFromTransitionToPremierStartEvent(isMobile)
                    }
                }
            }
        )
        // The show event is sent after the dialog is requested, whatever the user later chooses.
        eventHandler.sendShowTransitionToPremierStartEvent(isMobile)
    }

    private fun showTransitionToPremierStartSuccessDialog(subscription: FrozenSubscription) {
        // Shown for each non-null value of dialogEventFlow. Both buttons only close the dialog.
        TransitionToPremierStartSuccessDialog.show(
             childFragmentManager,
             subscription,
             object : DialogResultListener {
                 override fun onAction() {
                     TransitionToPremierStartSuccessDialog.close(childFragmentManager)
                 }

                 override fun onCancel() {
                     TransitionToPremierStartSuccessDialog.close(childFragmentManager)
                 }

                 override fun onDismiss(isFromCancelOrAction: Boolean) = Unit
             }
         )
    }

    override fun onDismissDialog(dialog: SubscriptionDialogFragment, dismissReason: Int) {
        // Reason 1 with either buy deep link pops the screen. Reason 1 without one asks the view
        // model to check for a success dialog. Any other reason does nothing.
        if (dismissReason == 1 &&
                (getParams(this@SubscriptionListFragment) is DeepLinkParams.BuySubscription ||
                        getParams(this@SubscriptionListFragment) is DeepLinkParams.BuyDefaultSubscription)) {
            activity?.supportFragmentManager?.popBackStack()
        } else if (dismissReason == 1) {
            viewModel.checkSuccessDialog()
        }
    }

    companion object {

        /**
         * Used as the logger tag.
         */
        const val TAG = "SubscriptionListFragment"

        private val log = Logger.createLogger(TAG)

        /**
         * With no params, the arguments stay null and no deep link is processed.
         */
        fun newInstance(params: DeepLinkParams? = null) = SubscriptionListFragment()
            .apply { arguments = params?.let { IProfileScreenFragmentMobile.deeplinkArgs(it) } }
    }
}
