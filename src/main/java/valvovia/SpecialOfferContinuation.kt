/*
 * Wraps a SpecialOfferProvider as a no-argument suspend function that returns
 * specialOfferProvider.getOffer(null, null).
 */
package valvovia

import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider

class SpecialOfferContinuation(
    private val specialOfferProvider: SpecialOfferProvider,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = specialOfferProvider.getOffer(null, null)
}
