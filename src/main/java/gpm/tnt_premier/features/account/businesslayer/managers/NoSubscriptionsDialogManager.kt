package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates

import kotlinx.coroutines.flow.StateFlow

import org.koin.java.KoinJavaComponent

/**
 * Менеджер для работы с диалоговыми окнами отсутствия подписок [NoSubscriptionsDialogStates].
 */
internal class NoSubscriptionsDialogManager {

    /**
     * Resolved from Koin lazily on the first call to complete() or state(), so the provider does
     * not need to be registered when this manager is constructed.
     */
    private val bannerProvider: Lazy<NoSubscriptionsBannerProvider> = KoinJavaComponent.getKoin().inject()

    /**
     * Завершить работу с диалоговым окном.
     */
    fun complete() {
        bannerProvider.value.complete()
    }

    /**
     * Получить состояние диалогового окна отсутствия подписок.
     */
    fun state(): StateFlow<NoSubscriptionsDialogStates> =
        bannerProvider.value.states()
}
