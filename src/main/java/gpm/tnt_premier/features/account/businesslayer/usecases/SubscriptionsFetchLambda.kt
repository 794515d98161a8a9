package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Берёт подписки из кэша или с сервера, передаёт их промо-провайдерам и отдаёт в поток;
// при ошибке отдаёт пустой список, если так задано в параметрах.
internal fun subscriptionsFlow(
    params: GetSubscriptionsUseCase.Params,
    store: SubscriptionStore,
    provider: SubscriptionsProvider,
    upsellPromoProvider: UpsellPromoProvider,
    popupPromoProvider: PopupPromoProvider,
    noSubscriptionsBannerProvider: NoSubscriptionsBannerProvider,
): Flow<List<SubscriptionEntity>> = flow {
    val subscriptionList = try {
        // With fromCache the stored list is used; otherwise a failed provider result is thrown by
        // getOrThrow and handled by the catch below.
        val subscriptions = if (params.fromCache) store.getSubscriptions() else provider.getSubscriptions().getOrThrow()
        // The three providers are updated only after a successful fetch, so on error none of them
        // sees the emitted empty list.
        upsellPromoProvider.setSubscriptions(subscriptions)
        popupPromoProvider.setSubscriptions(subscriptions)
        noSubscriptionsBannerProvider.setSubscriptions(subscriptions)
        subscriptions
    } catch (e: Exception) {
        if (!params.returnEmptyListOnError) throw e
        emptyList<SubscriptionEntity>()
    }

    emit(subscriptionList)
}
