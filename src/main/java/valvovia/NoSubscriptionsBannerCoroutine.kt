/*
 * Decides whether the no-subscriptions dialog becomes ready. It reads the app config and the
 * cached notification config, and finds the NO_SUBSCRIPTION notification entry. When every gate
 * passes, it moves the dialog from None to the state that provider.getReadyStateOrComplete picks.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.NotificationConfig
import gpm.tnt_premier.objects.NotificationName
import kotlinx.coroutines.CoroutineScope

class NoSubscriptionsBannerCoroutine(
    val provider: NoSubscriptionsBannerProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed config load yields null, which later blocks any state change.
        val config: AppConfig? = provider.configProvider.getAppConfig().getOrNull()
        val cachedConfig: NotificationConfig? = provider.notificationConfigProvider.cachedConfig()
        val result: List<NotificationConfig.NotificationConfigResult>? = cachedConfig?.result
        var notificationResult: NotificationConfig.NotificationConfigResult? = null
        // The first entry whose name matches the tag wins; with no cached config or no match, null
        // goes to getReadyStateOrComplete. The search runs even when the gates below fail.
        if (result != null) {
            val it = result.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (item.name == NotificationName.NO_SUBSCRIPTION.tag) {
                    notificationResult = item
                    break
                }
            }
        }
        // A false or absent initialized flag, a missing config, a disabled banner flag or a
        // blocked banner all leave the dialog state unchanged.
        if (provider.initialized == true && config != null && config.showNoSubscriptionBanner &&
            provider.bannerEnabled && !provider.bannerBlocked
        ) {
            val dialogState = provider.dialogState
            // Only a dialog that has not been prepared yet moves on to the ready or completed state.
            when (dialogState.value) {
                is NoSubscriptionsDialogStates.None ->
                    dialogState.value = provider.getReadyStateOrComplete(config, notificationResult)
                is NoSubscriptionsDialogStates.ReadyToShow, is NoSubscriptionsDialogStates.Completed -> Unit
            }
        }
    }
}
