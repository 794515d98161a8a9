package com.welvenex.logout.businesslayer.usecases

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Signs this device out. Only a confirmed sign-out clears the deep link flags, the promo states
 * and the feed's promo cache, and reloads the (now guest) profile and its config.
 */
class LogoutUseCase {

    val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    val deepLinkManager: DeepLinkManager by KoinJavaComponent.getKoin().inject()
    val popupPromoProvider: PopupPromoProvider by KoinJavaComponent.getKoin().inject()
    val upsellPromoProvider: UpsellPromoProvider by KoinJavaComponent.getKoin().inject()
    val noSubscriptionsBannerProvider: NoSubscriptionsBannerProvider by KoinJavaComponent.getKoin().inject()
    val feedManager: FeedManager by KoinJavaComponent.getKoin().inject()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * callback gets Success once the profile is reloaded, else Fail with the error; the resets
     * made before a failed profile reload stay applied.
     */
    fun invoke(callback: (States<Unit>) -> Unit) {
        accountManager.deviceLogout { completed, error ->
            scope.launch {
                if (completed != true) {
                    callback(Fail(error))
                    return@launch
                }
                deepLinkManager.isAppLaunchedByDeepLink = false
                deepLinkManager.isAuthRequestedByDeepLink = false
                popupPromoProvider.reset()
                upsellPromoProvider.reset()
                noSubscriptionsBannerProvider.reset()
                feedManager.clearPromoCache()
                try {
                    accountManager.updateProfileOld(null)
                    accountManager.getProfileConfigSuspend(true)
                    callback(Success(Unit))
                } catch (e: Exception) {
                    callback(Fail(e))
                }
            }
        }
    }
}
