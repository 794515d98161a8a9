/*
 * Accepts a special offer through the provider that Koin supplies and wraps the outcome in a
 * Result, so callers receive either the response's result payload or the thrown error instead of
 * an exception.
 */
package one.premier.features.specialoffer.businesslayer.usecases

import gpm.tnt_premier.objects.specialoffer.SpecialOfferAcceptResult
import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider
import org.koin.java.KoinJavaComponent

class AcceptSpecialOfferUseCase {

    private val providerLazy: Lazy<SpecialOfferProvider> = KoinJavaComponent.getKoin()
        .inject<SpecialOfferProvider>()

    suspend operator fun invoke(
        specialOfferId: Int,
        subscriptionId: String,
        platform: String,
        specialOffersHash: String
    ): Result<SpecialOfferAcceptResult?> {
        return try {
            val response = providerLazy.value.acceptOffer(specialOfferId, subscriptionId, platform, specialOffersHash)
            // A null response gives a success holding null, not a failure.
            Result.success(response?.result)
        } catch (cause: Throwable) {
            Result.failure(cause)
        }
    }
}
