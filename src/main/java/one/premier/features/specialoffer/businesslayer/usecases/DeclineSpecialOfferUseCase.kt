/*
 * Declines a special offer through the provider from Koin and returns the response's result in a
 * Result, turning any thrown error into a failure.
 */
package one.premier.features.specialoffer.businesslayer.usecases

import gpm.tnt_premier.objects.specialoffer.SpecialOfferDeclineResult
import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider
import org.koin.java.KoinJavaComponent

class DeclineSpecialOfferUseCase {

    /**
     * The provider is resolved from Koin on the first read of value, not when the use case is
     * built.
     */
    private val providerLazy: Lazy<SpecialOfferProvider> = KoinJavaComponent.getKoin()
        .inject<SpecialOfferProvider>()

    suspend operator fun invoke(
        specialOfferId: Int,
        subscriptionId: String,
        platform: String
    ): Result<SpecialOfferDeclineResult?> {
        return try {
            val response = providerLazy.value.declineOffer(specialOfferId, subscriptionId, platform)
            Result.success(response?.result)
        } catch (cause: Throwable) {
            Result.failure(cause)
        }
    }
}
