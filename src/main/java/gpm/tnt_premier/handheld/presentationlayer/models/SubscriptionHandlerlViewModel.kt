package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.resolveDefaultSubscriptionProductId
import gpm.tnt_premier.objects.AppConfig

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.features.handheld.domain.entity.PaymentStatus
import one.premier.features.handheld.domain.usecase.PaymentSubscriptionInteractor

import org.koin.java.KoinJavaComponent

/**
 * Runs the checks before a subscription purchase for SubscriptionDialogFragment: sign-in, main
 * profile, an existing subscription, then the product to pay for. The purchase itself is made by
 * the billing screen; this model never marks a purchase done.
 */
class SubscriptionHandlerlViewModel : ViewModel() {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    private val paymentInteractor: PaymentSubscriptionInteractor by lazy {
        Injector.inject(null, PaymentSubscriptionInteractor::class.java)
    }

    private var appConfig: AppConfig? = null

    private val subscriptionDataState = MutableStateFlow<SubscriptionData?>(null)

    /**
     * The product that passed every check and can be paid for; null while loading or when a check
     * stopped the flow.
     */
    val subscriptionData: StateFlow<SubscriptionData?> = subscriptionDataState.asStateFlow()

    private val eventChannel = Channel<Event>(Channel.BUFFERED)

    /** One-off steps for the dialog; each event goes to one collector. */
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    val isMainProfileSelected: Boolean
        get() = accountManager.isCurrentProfileMain()

    /**
     * An empty productId stands for the default subscription product. A given tariffId is checked
     * on its own; otherwise the product is.
     */
    fun load(productId: String, tariffId: String?) {
        subscriptionDataState.value = null
        viewModelScope.launch {
            appConfig = accountManager.getAppConfig().getOrNull()
            when {
                !accountManager.isAuthorized() -> eventChannel.send(Event.Authorization)
                !accountManager.isCurrentProfileMain() -> eventChannel.send(Event.ProfileSelection)
                else -> checkSubscription(productId, tariffId)
            }
        }
    }

    private suspend fun checkSubscription(productId: String, tariffId: String?) {
        val id = productId.ifEmpty { subscriptionStore.resolveDefaultSubscriptionProductId() }
            ?.takeIf { it.isNotEmpty() }
        val product = id?.let { subscriptionStore.getProduct(it) }
        val hasSubscription = when {
            id == null -> false
            !tariffId.isNullOrEmpty() -> subscriptionStore.hasActiveTariffById(tariffId)
            else -> subscriptionStore.hasSubscription(id)
        }
        when {
            hasSubscription -> eventChannel.send(Event.HasSubscription)
            id == null || product == null -> eventChannel.send(Event.PaymentError)
            else -> subscriptionDataState.value = SubscriptionData(id)
        }
    }

    /**
     * With in-app billing the user picks a payment method next; without it this dialog has no
     * way to pay.
     */
    fun buy(productId: String, gmsBillingEnabled: Boolean) {
        eventChannel.trySend(if (gmsBillingEnabled) Event.SelectPayment(productId) else Event.PaymentError)
    }

    fun successText(): String? = appConfig?.subscriptions?.payment?.successText

    fun reportChangePaymentSubscriptionStatus() {
        paymentInteractor.reportChangePaymentSubscriptionStatus(PaymentStatus.Successful)
    }

    data class SubscriptionData(val productId: String)

    sealed class Event {
        data class SelectPayment(val productId: String) : Event()
        data object Authorization : Event()
        data object ProfileSelection : Event()
        data object HasSubscription : Event()
        data object PaymentError : Event()
    }
}
