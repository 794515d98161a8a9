/*
 * Loads the product list as a one-item flow, run on the IO dispatcher. Cached products are used
 * when allowed and not empty, and otherwise the subscriptions provider loads them. Params decide
 * whether a failed load becomes an empty list or an error for the collector.
 */
package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

class GetProductsUseCase : IFlowUseCase<GetProductsUseCase.Params, List<ProductInfo>>
{
    private val provider by KoinJavaComponent.getKoin().inject<SubscriptionsProvider>()
    private val store by KoinJavaComponent.getKoin().inject<SubscriptionStore>()

    class Params(
        val returnEmptyListOnError: Boolean = false,
        val fromCache: Boolean = true
    )

    override fun execute(params: Params): Flow<List<ProductInfo>> = flow {
        // An empty cache counts as a miss even when fromCache is true, so default params still
        // reach the provider on first use.
        if (params.fromCache && store.getProducts().isNotEmpty()) {
            emit(store.getProducts())
        } else {
            try {
                // The provider stores the loaded list in the store itself.
                val products = provider.getProducts().getOrThrow()
                emit(products)
            } catch (cause: Throwable) {
                // Cancellation is rethrown ahead of the returnEmptyListOnError check, so a
                // cancelled collection stops instead of emitting an empty list.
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
