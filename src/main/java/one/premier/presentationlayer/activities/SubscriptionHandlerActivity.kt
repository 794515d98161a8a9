/*
 * Hosts a subscription purchase flow that is driven by SubscriptionHandlerViewModel and ends by
 * setting a result and finishing. onCreate collects two view-model flows. The events flow launches
 * profile selection, authorization or billing screens, shows a buy or error dialog in a
 * ComposeView, or finishes right away. The purchaseState flow confirms a purchase once it has
 * loaded. Each launcher's callback either restarts the flow with the intent's extras or finishes
 * through finishWithResult. The resultDelivered flag and the view model's purchase-started check
 * decide whether onDestroy cancels the router.
 */
package one.premier.presentationlayer.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import valvovia.base.BaseActivity
import valvovia.databinding.ActivitySubscriptionHandlerBinding
import valvovia.navigation.Router
import valvovia.navigation.RouterProvider
import valvovia.purchase.BuySubscriptionDialog
import valvovia.purchaseerror.PurchaseErrorDialog
import valvovia.state.LoadState
import valvovia.state.LoadedState
import valvovia.subscription.SubscriptionExtrasProducer
import valvovia.subscription.SubscriptionHandlerViewModel
import valvovia.subscription.SubscriptionHandlerViewModel.Event
import valvovia.subscription.SubscriptionRouter
import valvovia.viewmodel.ViewModelFactoryProducer

import one.premier.presentationlayer.activities.payment.BillingV2Activity

/**
 * Serves as the RouterProvider for anything that asks it for a router, handing out its own
 * SubscriptionRouter.
 */
class SubscriptionHandlerActivity : BaseActivity(), RouterProvider {

    /**
     * Nullable so that showErrorDialog, showBuyDialog, hideAndFinish and the purchaseState
     * collector skip view work when no layout is bound.
     */
    private var binding: ActivitySubscriptionHandlerBinding? = null
    override fun provideRouter(): Router = router
    private val router = SubscriptionRouter(this)
    /**
     * Compose state shared by BuySubscriptionContent and ErrorContent: each draws its dialog only
     * while this is true, so setting it false removes the dialog on the next recomposition.
     */
    private val isProgressVisible = mutableStateOf(false)
    private val viewModel by viewModels<SubscriptionHandlerViewModel>(
        extrasProducer = SubscriptionExtrasProducer(this),
        factoryProducer = ViewModelFactoryProducer(2)
    )
    /**
     * Set only by markResultDelivered when an error is shown; onDestroy reads it to skip
     * router.cancel().
     */
    private var resultDelivered = false

    /**
     * Лаунчер авторизации
     */
    private val authLauncher =
        registerForActivityResult(valvovia.i.d(), ::handleAuthResult)

    /**
     * Лаунчер покупки подписки
     */
    private val subscriptionLauncher =
        registerForActivityResult(valvovia.i.d(), ::handleSubscriptionResult)

    /**
     * Лаунчер выбора профиля
     */
    private val profileLauncher =
        registerForActivityResult(valvovia.i.d(), ::handleProfileSelect)

    /**
     * Inflates the layout, starts both collectors, then starts the flow from the intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val subscriptionLifecycleAwareState = this@SubscriptionHandlerActivity
        super.onCreate(savedInstanceState)
        val createdBinding = ActivitySubscriptionHandlerBinding.inflate(layoutInflater)
        this@SubscriptionHandlerActivity.binding = createdBinding
        val contentBinding = createdBinding
        val root = contentBinding.root
        setContentView(root)

        // collectLatest cancels handling of an older event when a newer one arrives, but each
        // branch only launches or finishes without suspending.
        subscriptionLifecycleAwareState.lifecycleScope.launch {
            subscriptionLifecycleAwareState.viewModel.events.collectLatest { state ->
                when (state) {
                    is Event.SelectProfile -> {
                        val launcher = profileLauncher
                        val profileIntent =
                            UserSelectProfileActivity.createIntent(subscriptionLifecycleAwareState, 1, state.profileId)
                        launcher.launch(profileIntent)
                    }
                    Event.Authorize -> {
                        val launcher = authLauncher
                        val authIntent =
                            LiteRegActivity.createIntent(subscriptionLifecycleAwareState)
                        launcher.launch(authIntent)
                    }
                    is Event.OpenBilling -> {
                        val product = state.product
                        val contentId = state.contentId
                        val tariffId = state.tariffId
                        // A null tariff is passed to billing as an empty string, because
                        // BillingV2Activity.createIntent is given a non-null value here.
                        val tariffIdOrEmpty = tariffId ?: ""
                        val billingIntent =
                            BillingV2Activity.createIntent(subscriptionLifecycleAwareState, product, contentId, tariffIdOrEmpty, true)
                        // The billing result goes to handleSubscriptionResult, which is the only
                        // path that reports success through finishWithResult.
                        this@SubscriptionHandlerActivity.subscriptionLauncher.launch(billingIntent)
                    }
                    is Event.ShowBuyDialog -> subscriptionLifecycleAwareState.showBuyDialog(
                        state.priceTariff,
                        state.productId,
                        state.tariffId,
                        state.isFree
                    )
                    Event.AlreadySubscribed -> {
                        Toast.makeText(
                            subscriptionLifecycleAwareState,
                            subscriptionLifecycleAwareState.getString(gpm.tnt_premier.R.string.payment_subscription_has_subscription),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Returns the incoming intent as result data and finishes directly, so
                        // unlike finishWithResult(true) it does not call
                        // viewModel.onSubscriptionPurchased().
                        subscriptionLifecycleAwareState.setResult(-1, subscriptionLifecycleAwareState.intent)
                        subscriptionLifecycleAwareState.finish()
                    }
                    Event.Cancel -> {
                        subscriptionLifecycleAwareState.setResult(0, subscriptionLifecycleAwareState.intent)
                        subscriptionLifecycleAwareState.finish()
                    }
                    is Event.ShowError -> {
                        // Marked before the dialog appears, so that closing the activity from the
                        // error dialog does not trigger router.cancel() in onDestroy.
                        subscriptionLifecycleAwareState.markResultDelivered()
                        subscriptionLifecycleAwareState.showErrorDialog(state.error)
                    }
                }
            }
        }
        subscriptionLifecycleAwareState.lifecycleScope.launch {
            subscriptionLifecycleAwareState.viewModel.purchaseState.collectLatest { event ->
                if (event is LoadedState) {
                    val currentBinding = subscriptionLifecycleAwareState.binding
                    if (currentBinding != null) {
                        currentBinding.progressView.hide()
                    }
                    subscriptionLifecycleAwareState.viewModel.confirmPurchase(event.data.product, event.data.tariff)
                }
            }
        }
        // Called after both collectors are launched, so they are already collecting when the view
        // model starts emitting.
        subscriptionLifecycleAwareState.startSubscriptionFlow()
    }

    /**
     * Запускает оформление подписки с параметрами из интента.
     */
    private fun startSubscriptionFlow() {
        // Missing boolean extras default to false, and the elvis operator keeps false if the
        // intent is null. Missing string extras arrive as null.
        viewModel.startNewBuyProcess(
            intent?.getStringExtra("PRODUCT_ID"),
            intent?.getStringExtra("TARIFF_ID"),
            intent?.getBooleanExtra("isShowBuySubscriptionDialog", false) ?: false,
            intent?.getBooleanExtra("isShowOnlyMain", false) ?: false
        )
    }

    /**
     * Обрабатывает результат авторизации.
     */
    private fun handleAuthResult(success: Boolean) {
        // If authorization succeeds, the whole flow restarts with the same extras. Any failure
        // cancels the activity.
        if (success) startSubscriptionFlow() else finishWithResult(false)
    }

    /**
     * Обрабатывает результат покупки подписки.
     */
    private fun handleSubscriptionResult(success: Boolean) {
        // The billing outcome is passed straight through to finishWithResult, so true sets
        // RESULT_OK and false sets RESULT_CANCELED.
        finishWithResult(success)
    }

    /**
     * Обрабатывает выбор профиля.
     */
    private fun handleProfileSelect(success: Boolean) {
        // The same rule as for authorization applies: a selected profile restarts the flow, and
        // anything else cancels it.
        if (success) startSubscriptionFlow() else finishWithResult(false)
    }

    /**
     * Показывает ошибку покупки.
     */
    private fun showErrorDialog(error: LoadState) {
        // With no binding, nothing is shown. The activity then stays open until another event or
        // result arrives.
        binding?.let { b ->
            b.composeView.apply {
                setVisibility(View.VISIBLE)
                // Must be true before setContent, or ErrorContent renders nothing.
                isProgressVisible.value = true
                setContent {
                    ErrorContent(error)
                }
            }
        }
    }

    /**
     * Показывает экран покупки подписки.
     */
    private fun showBuyDialog(
        priceTariff: String,
        productId: String,
        tariffId: String,
        isFree: String
    ) {
        binding?.let { b ->
            b.composeView.apply {
                setVisibility(View.VISIBLE)
                isProgressVisible.value = true
                setContent {
                    // Passes this ComposeView so that the dialog's launch callback can hide it
                    // after restarting the flow.
                    BuySubscriptionContent(priceTariff, productId, tariffId, isFree, this)
                }
            }
        }
    }

    @Composable
    private fun BuySubscriptionContent(
        priceTariff: String,
        productId: String,
        tariffId: String,
        isFree: String,
        composeView: ComposeView
    ) {
        if (isProgressVisible.value) {
            // Choosing to buy restarts the flow with the dialog flag forced to false, keeping the
            // intent's product, tariff and isShowOnlyMain. It then hides the dialog instead of
            // finishing.
            BuySubscriptionDialog(
                productId = priceTariff,
                tariffId = productId,
                offerServiceId = tariffId,
                price = isFree,
                onLaunchBuyProcess = {
                    val startNewBuyProcess = viewModel
                    val intent = this.intent
                    startNewBuyProcess.startNewBuyProcess(
                        productId = intent?.getStringExtra("PRODUCT_ID"),
                        tariffId = intent?.getStringExtra("TARIFF_ID"),
                        isShowBuySubscriptionDialog = false,
                        isShowOnlyMain = intent?.getBooleanExtra("isShowOnlyMain", false) ?: false
                    )
                    isProgressVisible.value = false
                    composeView.setVisibility(View.GONE)
                },
                onOpenLite = { hideAndFinish() },
                onDismissRequest = { onDialogDismissed() }
            )
        }
    }

    @Composable
    private fun ErrorContent(error: LoadState) {
        if (isProgressVisible.value) {
            // Back press is intercepted only while the error dialog is shown. It closes through
            // hideAndFinish rather than finishCancelled.
            BackHandler { hideAndFinish() }
            PurchaseErrorDialog(
                onActionClick = { finishCancelled() },
                error = error
            )
        }
    }

    /**
     * Hides the Compose layer, closes the router and finishes without calling setResult, unlike
     * finishWithResult.
     */
    fun hideAndFinish() {
        isProgressVisible.value = false
        binding?.composeView?.setVisibility(View.GONE)
        router.close()
        finish()
    }

    private fun onDialogDismissed() {
        finishWithResult(false)
    }

    private fun finishCancelled() {
        finishWithResult(false)
    }

    /**
     * Only the success branch notifies the view model. Both branches return the original intent as
     * result data.
     */
    private fun finishWithResult(success: Boolean) {
        if (success) {
            viewModel.onSubscriptionPurchased()
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
    }

    /**
     * Example: a purchase has started and no error was shown, so resultDelivered is false and the
     * router is cancelled. After an error dialog, resultDelivered is true and no cancel happens.
     */
    override fun onDestroy() {
        if (viewModel.isPurchaseStarted() && !resultDelivered) {
            router.cancel()
        }
        super.onDestroy()
    }

    /**
     * Отмечает, что ошибка покупки уже показана, чтобы при закрытии не уведомлять роутер.
     */
    private fun markResultDelivered() {
        resultDelivered = true
    }

    companion object {
        /**
         * The keys PRODUCT_ID, TARIFF_ID, isShowBuySubscriptionDialog and isShowOnlyMain are the
         * ones this activity reads back in startSubscriptionFlow and BuySubscriptionContent.
         */
        fun createIntent(
            context: Context,
            productId: String? = null,
            contentId: String = "",
            tariffId: String? = null,
            isShowBuySubscriptionDialog: Boolean = false,
            isAdDisabling: Boolean = false,
            isShowOnlyMain: Boolean = false,
            isRestorePurchase: Boolean = false
        ): Intent {
            val intent =
                Intent(context, SubscriptionHandlerActivity::class.java)
            // Null product or tariff ids are stored as null values, which getStringExtra later
            // returns as null.
            val bundle = bundleOf(
                "PRODUCT_ID" to productId, "TARIFF_ID" to tariffId
            )
            intent.putExtra("contentId", contentId)
            intent.putExtra("contentType", "")
            intent.putExtra("SEASON", null as String?)
            intent.putExtra("EPISODE_NUMBER", null as String?)
            intent.putExtra(
                "isShowBuySubscriptionDialog",
                isShowBuySubscriptionDialog
            )
            intent.putExtra("isAdDisabling", isAdDisabling)
            intent.putExtra("isShowOnlyMain", isShowOnlyMain)
            // putExtras merges the bundle into the extras already set, adding PRODUCT_ID and
            // TARIFF_ID alongside them.
            intent.putExtras(bundle)
            intent.putExtra("ARG_SHOULD_RESTORE_SUBSCRIPTION", isRestorePurchase)
            return intent
        }
    }
}
