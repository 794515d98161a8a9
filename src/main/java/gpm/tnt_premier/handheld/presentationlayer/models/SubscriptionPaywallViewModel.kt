/*
 * Drives a subscription paywall screen. load checks the profile, authorization, config and
 * existing subscriptions, then asks the account manager for products through LoadProductsCallback.
 * buy checks billing availability and existing purchases, then does the same through
 * LoadBillingDataCallback. Screen state lives in a StateFlow that starts as Pending, while one-off
 * navigation events go through a channel exposed as a flow. The app config is read once at
 * construction and shared by load, loadBillingData and successText, and both loading paths send
 * Exit when it is null.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.value
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.account.subscriptions.products.Advantage
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.managers.BillingManager
import one.premier.features.billing.businesslayer.models.BillingData

class SubscriptionPaywallViewModel : ViewModel() {

    companion object {
        const val SUBSCRIPTION_STUB = "<PRICE_STUB>"
    }

    protected val accountManager by lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    protected val billingManager by lazy {
        Injector.inject(null, BillingManager::class.java)
    }

    /**
     * Read eagerly during construction, so accountManager's lazy initializer also runs then. It is
     * not reassigned afterwards, so later config changes are not seen by this instance.
     */
    private var appConfig: AppConfig? = accountManager
        .appConfig()
        .value
        .value()

    private val paymentSubscriptionInteractor by lazy {
        Injector.inject(null, PaymentSubscriptionInteractor::class.java)
    }

    private val networkMetadata by lazy {
        Injector.inject(null, INetworkMetadata::class.java)
    }

    sealed class NavigationEvent {
        object Authorization : NavigationEvent()

        object SwitchProfile : NavigationEvent()

        object ShowSubscriptionAlreadyBuyToast : NavigationEvent()

        object PaymentError : NavigationEvent()

        object AlternativePayment : NavigationEvent()

        object Exit : NavigationEvent()

        class Subscription(
            val productId: String,
            val data: BillingData
        ) : NavigationEvent()
    }

    data class PaywallData(
        val productId: String,
        val title: String,
        val link: String,
        val background: String,
        val price: String?,
        val descriptions: List<Advantage>,
        val trialPeriod: Period?,
        val legalInfo: String
    )

    private val stateFlow = MutableStateFlow<States<PaywallData>>(Pending())
    /**
     * Rendezvous channel, so trySend succeeds only while a collector is waiting to receive, and an
     * event sent with no active collector is dropped.
     */
    private val navigationChannel = Channel<NavigationEvent>()

    /**
     * Returns the mutable flow itself, so callers can also write its value.
     */
    fun state(): MutableStateFlow<States<PaywallData>> = stateFlow
    /**
     * receiveAsFlow hands each event to only one collector, even when several are collecting.
     */
    fun navigation(): Flow<NavigationEvent> = navigationChannel.receiveAsFlow()

    fun load(
        productId: String?
    ) {
        // The profile check runs before the authorization check, so a non-main, unauthorized
        // profile gets only SwitchProfile.
        if (!accountManager.isCurrentProfileMain()) {
            navigationChannel.trySend(NavigationEvent.SwitchProfile)
            return
        }

        if (!accountManager.isAuthorized()) {
            navigationChannel.trySend(NavigationEvent.Authorization)
            return
        }

        // The `.let { }` turns trySend's result into Unit so it can be returned from this Unit
        // function.
        val config = appConfig ?: return navigationChannel.trySend(NavigationEvent.Exit).let { }
        // An empty product id falls back to the single subscription from the app config
        val hvspId =
            productId?.ifEmpty { null } ?: config.singleSubscription?.hvspId ?: return navigationChannel.trySend(
                NavigationEvent.Exit
            ).let { }
        // Example: productId "" or null with singleSubscription hvspId "X" checks and loads "X".
        // If that hvspId is also null, Exit is sent instead.
        if (accountManager.hasSubscription(hvspId)) {
            navigationChannel.trySend(NavigationEvent.ShowSubscriptionAlreadyBuyToast)
            return
        }

        // The callback receives the same config and resolved id checked above.
        accountManager.getAvailableProducts(LoadProductsCallback(this, config, hvspId))
    }

    fun buy(
        productId: String,
        gmsBillingEnabled: Boolean
    ) {
        if (!gmsBillingEnabled) {
            navigationChannel.trySend(NavigationEvent.AlternativePayment)
            return
        }

        // If purchases is null and throwable is also null, nothing is emitted.
        accountManager.getUmaSubscription { purchases, throwable ->
            if (purchases != null) {
                // Despite its name, this holds the existing purchases with the requested product
                // id, and any match blocks a new purchase.
                val errors = purchases.filter { it.productId == productId }
                if (errors.isNotEmpty()) {
                    navigationChannel.trySend(NavigationEvent.ShowSubscriptionAlreadyBuyToast)
                } else {
                    loadBillingData(productId)
                }
            } else if (throwable != null) {
                // State becomes Fail only when purchases is null and an error was reported.
                stateFlow.value = Fail(throwable)
            }
        }
    }

    private fun loadBillingData(productId: String) {
        val config = appConfig ?: run {
            navigationChannel.trySend(NavigationEvent.Exit)
            return
        }

        // Same product request as load, but handled by LoadBillingDataCallback for the chosen
        // product id.
        accountManager.getAvailableProducts(
            LoadBillingDataCallback(
                this,
                config,
                productId
            )
        )
    }

    fun successText(): String? {
        // Null when the config or any step of this path is missing.
        return appConfig?.subscriptions?.payment?.successText
    }

    fun isMainProfileSelected(): Boolean {
        return networkMetadata.isMainProfileSelected()
    }

    fun reportChangePaymentSubscriptionStatus() {
        // Always reports a Successful status with the fixed tag "tag".
        paymentSubscriptionInteractor.reportChangePaymentSubscriptionStatus(
            PaymentStatus.Successful("tag")
        )
    }
}
