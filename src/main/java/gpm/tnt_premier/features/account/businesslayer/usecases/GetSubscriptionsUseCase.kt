/*
 * Returns the user's purchases as a one-item flow on the IO dispatcher. The list is either read
 * straight from the subscription store or loaded through the subscriptions provider. After a load,
 * the same list goes to the upsell promo, popup promo and no-subscriptions banner providers before
 * it is emitted, so they match what the collector receives. Params choose cache or network, and
 * whether a failed load yields an empty list or an error.
 */
package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

class GetSubscriptionsUseCase : IFlowUseCase<GetSubscriptionsUseCase.Params, List<Purchase>>
{
    private val provider by KoinJavaComponent.getKoin().inject<SubscriptionsProvider>()
    private val store by KoinJavaComponent.getKoin().inject<SubscriptionStore>()

    private val upsellPromoProvider by KoinJavaComponent.getKoin().inject<UpsellPromoProvider>()
    private val popupPromoProvider by KoinJavaComponent.getKoin().inject<PopupPromoProvider>()
    private val noSubscriptionsBannerProvider by KoinJavaComponent.getKoin().inject<NoSubscriptionsBannerProvider>()

    class Params(
        val fromCache: Boolean = true,
        val returnEmptyListOnError: Boolean = false
    )

    override fun execute(params: Params): Flow<List<Purchase>> = flow {
        // Unlike the product use case, an empty cache is still emitted as is, so default params
        // can return an empty list without any request.
        if (params.fromCache) {
            emit(store.getSubscriptions())
        } else {
            try {
                // The provider writes the cache before the promo refreshes. If one of them throws,
                // the cache still holds the new list but that list is never emitted. Either an
                // empty list goes out or the error propagates.
                val subscriptions = provider.getSubscriptions().getOrThrow()
                // The promo updates run in this order, so an exception from an earlier one skips
                // the later ones as well as the emit.
                upsellPromoProvider.setSubscriptions(subscriptions)
                popupPromoProvider.setSubscriptions(subscriptions)
                noSubscriptionsBannerProvider.subscriptions = subscriptions
                emit(subscriptions)
            } catch (cause: Throwable) {
                // Cancellation always propagates, so a cancelled collection is never turned into
                // an empty list.
                if (cause !is CancellationException) {
                    if (params.returnEmptyListOnError) {
                        emit(emptyList())
                    } else {
                        throw cause
                    }
                } else {
                    throw cause
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
