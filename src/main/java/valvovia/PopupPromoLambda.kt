/*
 * Starts loading a popup promo code when the app config enables the plain promocode banner but not
 * the upsell banner. The profile must be the main one, with at least one subscription, all of them
 * mobile. A load starts only while the provider's state is still None.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.features.account.objects.PromoCodeStates

class PopupPromoLambda(val provider: PopupPromoProvider) {

    suspend fun invoke() {
        val config = provider.configInteractor.getAppConfig().getOrNull()
        val isMain = provider.isProfileMain == true
        // Null subscriptions count as having no other subscription; the isNullOrEmpty check below
        // then blocks the load.
        val hasOtherSubscription =
            provider.subscriptions?.any { !it.isMobileSubscription } == true

        if (config?.showPromocodeBannerUpsell != true && config?.showPromocodeBanner == true) {
            if (!provider.subscriptions.isNullOrEmpty() && isMain && !hasOtherSubscription) {
                // The Pending, Loaded and Completed states do nothing, so no second load starts
                // once one has begun.
                when (provider.state.value) {
                    PromoCodeStates.None -> {
                        provider.loadPopupPromoCode(ProviderCallback(provider, 7))
                    }

                    PromoCodeStates.Pending,
                    is PromoCodeStates.Loaded,
                    PromoCodeStates.Completed -> Unit
                }
            }
        }
    }
}
