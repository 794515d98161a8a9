/*
 * Watches the account's subscription list and publishes, as a state flow, the first subscription
 * in grace whose grace dialog should be shown. The UI calls trigger to start collecting, then
 * reads currentSubInGraceState and either clears it or calls updateTimeForSubInGrace after showing
 * the dialog. The same cached subscription list is used to build CustomBillingParams for a
 * product, with shop ids taken from a "YANDEX" billing entry. All three dependencies are resolved
 * lazily from Koin.
 */
package one.premier.features.graceperiod.presentationlayer.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.value
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import one.premier.features.graceperiod.businesslayser.managers.GraceManager
import org.koin.java.KoinJavaComponent

class GraceViewModel : ViewModel() {

    private val accountManager: Lazy<AccountManager> = KoinJavaComponent.getKoin().inject()
    private val subscriptionStore: Lazy<SubscriptionStore> = KoinJavaComponent.getKoin().inject()
    private val graceManager: Lazy<GraceManager> = KoinJavaComponent.getKoin().inject()

    /**
     * Read at construction, so accountManager is resolved as soon as the view model is created;
     * the billing and expiry lookups read its current value.
     */
    private val subscriptionState = accountManager.value.subscriptionState()

    private val currentSubInGrace: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Each call launches another collector in viewModelScope, and these collectors end when the
     * view model is cleared.
     */
    fun trigger() {
        viewModelScope.launch {
            accountManager.value.subscriptionState().collect { checkSubsForGrace(it) }
        }
    }

    // Publishes the first subscription in grace for which the grace dialog should be shown.
    private fun checkSubsForGrace(subscriptions: List<SubscriptionInfoGrace>?) {
        // A null or empty list leaves the previously published subscription in place rather than
        // clearing it.
        if (subscriptions.isNullOrEmpty()) return
        // If no updated subscription passes shouldShowGraceDialog, the published value becomes
        // null.
        currentSubInGrace.value = graceManager.value.updateSubsInGrace(subscriptions)
            .firstOrNull { graceManager.value.shouldShowGraceDialog(it) }
    }

    /**
     * Returns null when no cached subscription has this productId; a null productId, tariffId or
     * price throws from the !! operators. A price of 299.0f becomes "299.0".
     */
    fun getCustomBillingParams(id: String, paymentMethods: List<BillingInfo>?): CustomBillingParams? {
        val rbOptions = paymentMethods?.firstOrNull { it.system == "YANDEX" }
        val product =
            subscriptionState.value?.firstOrNull { it.productId == id } ?: return null

        return CustomBillingParams(
            title = product.title ?: "",
            shortInfo = product.shortInfo ?: "",
            description = product.description ?: "",
            subscriptionBackground = product.subscriptionBackground ?: "",
            productId = product.productId!!,
            tariffId = product.tariffId!!,
            price = product.price!!.toString(),
            system = "YANDEX",
            shopId = rbOptions?.shopId ?: "",
            encodedShopId = rbOptions?.encodedShopId ?: "",
            true,
            "",
            null,
            true,
        )
    }

    fun appConfig() = accountManager.value.appConfig()

    fun getCustomBillingParams(id: String): CustomBillingParams? {
        val product =
            subscriptionState.value?.firstOrNull { it.productId == id } ?: return null
        // Takes the shop ids from the app config instead of a caller-supplied list; if there is no
        // "YANDEX" entry, they become empty strings.
        val config = appConfig().value.value()?.billingInfo?.firstOrNull { it.system == "YANDEX" }

        return CustomBillingParams(
            title = product.title ?: "",
            shortInfo = product.shortInfo ?: "",
            description = product.description ?: "",
            subscriptionBackground = product.subscriptionBackground ?: "",
            productId = product.productId!!,
            tariffId = product.tariffId!!,
            price = product.price!!.toString(),
            system = "YANDEX",
            shopId = config?.shopId ?: "",
            encodedShopId = config?.encodedShopId ?: "",
            true,
            "",
            null,
            true,
        )
    }

    /**
     * A null billingInfo list gives false.
     */
    fun hasYandexBillingAvailable(appConfig: AppConfig): Boolean =
        appConfig.billingInfo?.firstOrNull { it.system == "YANDEX" } != null

    fun clearCache() {
        graceManager.value.clearCache()
    }

    /**
     * The published value is cleared after the time is recorded, so the dialog is not offered
     * again until the next subscription emission selects one.
     */
    fun updateTimeForSubInGrace(id: String) {
        graceManager.value.updateTimeById(id)
        clearCurrentSubInGraceState()
    }

    fun currentSubInGraceState() = currentSubInGrace.asStateFlow()

    fun clearCurrentSubInGraceState() {
        currentSubInGrace.value = null
    }

    fun getPriceById(id: String): Float? {
        // Matches only a grace-period subscription that is not flagged isDouble, so a product
        // outside grace gives null.
        return accountManager.value.subscriptionState().value?.firstOrNull {
            it.productId == id && it.isGracePeriod && !it.isDouble
        }?.price
    }

    fun getBillingPeriodExpired(id: String): String? {
        // Gives null when the product is missing or has no expiry value.
        return subscriptionState.value?.firstOrNull { it.productId == id }?.billingPeriodExpired
    }
}
