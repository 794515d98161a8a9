/*
 * Decides whether to fetch an upsell promo code and records the outcome in the provider. A fetch
 * needs the app config to load, its banner flag on, the main profile, at least one subscription
 * with none on the excluded tariff, and a None promo state.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import gpm.tnt_premier.features.account.objects.PromoCodeStates

class UpsellPromoLoader(private val provider: UpsellPromoProvider) {

    suspend fun load() {
        val configs = provider.configInteractor.getAppConfig().getOrNull() ?: return
        val isBannerAvailable = provider.isProfileMain == true &&
            provider.subscriptions?.any { it.tariff?.id == "1000000225_upsale_29_6m129_after199" } != true
        val anySubscriptions = provider.subscriptions?.any() == true
        val isSubscribed = configs.showPromocodeBannerUpsell &&
            anySubscriptions &&
            isBannerAvailable

        if (!isSubscribed) return

        // Only None starts a request; Pending, Loaded and Completed return without changes.
        when (provider.state.value) {
            is PromoCodeStates.None -> {
                try {
                    val code = provider.loadPopupPromoCode()
                    provider.setPromocode(code, errors = null)
                } catch (thr: Throwable) {
                    // Failures are stored with a null code rather than rethrown, so they reach
                    // callers only through the provider.
                    provider.setPromocode(code = null, errors = thr)
                }
            }
            is PromoCodeStates.Pending, is PromoCodeStates.Loaded, is PromoCodeStates.Completed -> return
        }
    }
}
