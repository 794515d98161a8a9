package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates
import gpm.tnt_premier.objects.NotificationName
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * State of the "no subscriptions" banner: it becomes ready to show for the main profile once its
 * subscriptions are known to be none, the app config turns the banner on and the notifications
 * config holds its texts. Completed stays until [reset].
 */
class NoSubscriptionsBannerProvider : AbstractCoroutineProvider() {

    private val configProvider: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    private val notificationConfigProvider: NotificationConfigProvider by KoinJavaComponent.getKoin().inject()

    private var isProfileMain: Boolean? = null

    var subscriptions: List<Purchase>? = null
        set(value) {
            field = value
            refresh()
        }

    private val state = MutableStateFlow<NoSubscriptionsDialogStates>(NoSubscriptionsDialogStates.None)

    private var job: Job? = null

    fun states(): StateFlow<NoSubscriptionsDialogStates> = state.asStateFlow()

    fun setIsProfileMain(value: Boolean?) {
        isProfileMain = value
        refresh()
    }

    fun refresh() {
        job?.cancel()
        job = scope.launch {
            if (state.value !is NoSubscriptionsDialogStates.None) return@launch
            if (isProfileMain != true) return@launch
            if (subscriptions?.isEmpty() != true) return@launch
            val config = configProvider.getAppConfig().getOrNull() ?: return@launch
            if (!config.showNoSubscriptionBanner) return@launch
            val notification = runCatching { notificationConfigProvider.getNotificationConfig() }.getOrNull()
                ?.result?.firstOrNull { it.name == NotificationName.NO_SUBSCRIPTION.tag }
            // runCatching also takes the cancellation of a refresh that a newer one replaced: that
            // refresh writes nothing, or its Completed would stop the newer one. Without its texts
            // there is nothing to show.
            ensureActive()
            state.value = notification?.let { NoSubscriptionsDialogStates.ReadyToShow(it) } ?: NoSubscriptionsDialogStates.Completed
        }
    }

    fun complete() {
        state.value = NoSubscriptionsDialogStates.Completed
    }

    fun reset() {
        subscriptions = null
        isProfileMain = null
        state.value = NoSubscriptionsDialogStates.None
    }
}
