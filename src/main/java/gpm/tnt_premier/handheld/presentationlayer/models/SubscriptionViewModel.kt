/*
 * Drives a subscription offer screen. On creation it checks for existing subscriptions, posts
 * Pending, then collects the account app config flow through AppConfigCollector, which stores the
 * config and calls back into getAvailableProducts. That method merges the config, the store's
 * products and, when exactly one billing id is configured, the billing trial period into a
 * SubscriptionEntity that it posts to states. Pay clicks become NavigationTarget events on a
 * separate stream.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.misc.SingleLiveEvent
import gpm.premier.component.presnetationlayer.misc.describe
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.handheld.businesslayer.objects.SubscriptionEntity
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.feed.GuestBlockItem
import gpm.tnt_premier.server.datalayer.INetworkMetadata

import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.managers.BillingManager
import one.premier.features.handheld.domain.entity.PaymentStatus
import one.premier.features.handheld.domain.usecase.PaymentSubscriptionInteractor

class SubscriptionViewModel : ViewModel() {

    /**
     * This stays null until the first AppConfigLoaded emission, so productId, successText and
     * buildSuccess fall back to empty or null values before then.
     */
    internal var appConfig: AppConfig? = null

    private val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }

    private val subscriptionStore: SubscriptionStore by lazy { Injector.inject(null, SubscriptionStore::class.java) }

    private val billingManager: BillingManager by lazy { Injector.inject(null, BillingManager::class.java) }

    private val context: Context by lazy { Injector.inject(null, Context::class.java) }

    private val paymentInteractor: PaymentSubscriptionInteractor by lazy { Injector.inject(null, PaymentSubscriptionInteractor::class.java) }

    private val networkMetadata: INetworkMetadata by lazy { Injector.inject(null, INetworkMetadata::class.java) }

    private val navigationEvent = SingleLiveEvent<NavigationTarget>()

    internal val states = MutableLiveData<States<SubscriptionEntity>>()

    init {
        load()
    }

    private fun buildSuccess(
        trialPeriod: Period?,
        currentSubscription: ProductInfo?
    ): Success<SubscriptionEntity> {
        // The first matching branch wins. With GMS billing disabled, the alternative text is shown
        // even if a trial exists. With a trial, the text is its description followed by the free
        // label. Otherwise it is the configured payment button text, or empty.
        val priceInfo = when {
            !context.resources.getBoolean(R.bool.gms_billing_enabled) -> {
                context.resources.getString(R.string.alternative_billing_text)
            }

            trialPeriod != null -> "${trialPeriod.describe(context)} ${context.getString(R.string.free_label)}"
            appConfig?.singleSubscription?.btnPayment != null -> appConfig?.singleSubscription?.btnPayment.toString()
            else -> ""
        }
        // A blank slogan such as " " falls back to the title, and to empty when there is no
        // current product.
        val slogan = currentSubscription?.slogan.takeIf {
            !it.isNullOrBlank()
        } ?: currentSubscription?.title ?: ""
        val subscriptionBackground = currentSubscription?.subscriptionBackground ?: ""
        val advantages = currentSubscription?.advantages ?: emptyList()
        val usageText = appConfig?.singleSubscription?.usageDescription ?: ""
        val subscription =
            SubscriptionEntity(slogan, subscriptionBackground, advantages, priceInfo, usageText)
        return Success(subscription)
    }

    private suspend fun checkSubscription() {
        // This only posts a navigation event; loading continues afterwards whatever the result.
        if (subscriptionStore.hasAnyNoGraceSubscriptions()) {
            navigationEvent.postValue(NavigationTarget.HasSubscription)
        }
    }

    internal suspend fun getAvailableProducts() {
        val products = subscriptionStore.getProducts()
        // The current subscription is the first product with at least one tariff, or null if none
        // have any.
        val currentSubscription = products.find { it.tariffs.isNotEmpty() }
        val productIds = appConfig?.billingInfo

        // The trial period is only looked up when exactly one billing product is configured
        if (productIds == null || productIds.size != 1) {
            states.postValue(buildSuccess(null, currentSubscription))
            return
        }

        // Exceptions from the billing query are caught, and only a returned result posts a new
        // state. A null or empty result gives a null trial period.
        runCatching {
            billingManager.queryProductDetails(productIds)
        }.onSuccess {
            val trialPeriod = it?.firstOrNull()?.trialPeriod
            states.postValue(buildSuccess(trialPeriod, currentSubscription))
        }
    }

    fun load() {
        // The steps run in order in one coroutine. collect suspends for as long as the config flow
        // keeps emitting, and each emission goes through AppConfigCollector. Calling load again
        // launches another independent collection.
        viewModelScope.launch {
            checkSubscription()
            states.postValue(Pending())
            accountManager.appConfig().collect(AppConfigCollector(this@SubscriptionViewModel))
        }
    }

    fun navigation(): LiveData<NavigationTarget> = navigationEvent

    fun onClickPay(gmsBillingEnabled: Boolean, guestBlockItem: GuestBlockItem?) {
        // The checks are ordered: a non-main profile is reported before missing authorization, and
        // a payment path is chosen only once both pass.
        if (networkMetadata.isMainProfileSelected().not()) {
            return navigationEvent.postValue(NavigationTarget.NotMainProfile)
        }
        if (networkMetadata.isAuthorized().not()) {
            return navigationEvent.postValue(NavigationTarget.NeedAuthorization)
        }
        // With GMS billing, a guest block without billing info yields PaymentError instead of
        // starting a payment.
        if (gmsBillingEnabled) {
            if (guestBlockItem?.billingInfo == null) {
                navigationEvent.postValue(NavigationTarget.PaymentError)
            } else {
                navigationEvent.postValue(NavigationTarget.GMSPayment())
            }
        } else {
            navigationEvent.postValue(NavigationTarget.AlternativePayment)
        }
    }

    /**
     * Returns an empty string when the config isn't loaded or has no id.
     */
    fun productId(): String = appConfig?.singleSubscription?.hvspId.orEmpty()

    fun reportChangePaymentSubscriptionStatus() {
        paymentInteractor.reportChangePaymentSubscriptionStatus(PaymentStatus.Successful)
    }

    fun state(): LiveData<States<SubscriptionEntity>> = states

    fun successText(): String? = appConfig?.subscriptions?.payment?.successText

    fun updateProfileConfig(reset: Boolean) {
        accountManager.updateProfileConfig(reset)
    }

    /**
     * Navigation outcomes posted to navigationEvent and exposed through navigation().
     */
    sealed class NavigationTarget {

        object HasSubscription : NavigationTarget()

        object NeedAuthorization : NavigationTarget()

        object PaymentError : NavigationTarget()

        object NotMainProfile : NavigationTarget()

        class GMSPayment: NavigationTarget()

        object AlternativePayment: NavigationTarget()

        class ErrorDialog(val error: Throwable) : NavigationTarget()
    }
}
