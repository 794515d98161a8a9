/*
 * Passes a product code to the subscriptions provider and returns its offer description, which may
 * be null, as a plain suspend call rather than a flow.
 */
package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import org.koin.java.KoinJavaComponent

class GetSubscriptionOfferDescriptionUseCase
{
    private val provider by KoinJavaComponent.getKoin().inject<SubscriptionsProvider>()

    class Params(
        val productCode: String
    )

    suspend fun execute(params: Params): String? = provider.getSubscriptionOfferDescription(params.productCode);

}
