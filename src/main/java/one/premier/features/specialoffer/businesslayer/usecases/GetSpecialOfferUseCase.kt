/*
 * Fetches the special offer for a subscription and platform from the Koin-provided provider and
 * returns the response's result in a Result, with any thrown error as a failure.
 */
package one.premier.features.specialoffer.businesslayer.usecases

import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider
import org.koin.java.KoinJavaComponent

class GetSpecialOfferUseCase {

    private val providerLazy: Lazy<SpecialOfferProvider> = KoinJavaComponent.getKoin()
        .inject<SpecialOfferProvider>()

    suspend operator fun invoke(subscriptionId: String, platform: String): Result<SpecialOfferResult?> {
        return try {
            val response = providerLazy.value.getOffer(subscriptionId, platform)
            // A null response yields success(null) rather than a failure.
            Result.success(response?.result)
        } catch (cause: Throwable) {
            Result.failure(cause)
        }
    }
}
