/*
 * Parses the plan response's offer text. When that yields an offer, posts its content on the
 * owner's event bus, then returns the offer.
 */
package spay

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class BnplOfferLambda(val owner: BnplPlanController) {
    suspend operator fun invoke(body: PaymentPlanBnplResponseBody?): BnplOffer? {
        val offer = body?.offerText?.let { OfferTextParser.parse(it) }
        if (offer != null) {
            owner.eventBus.post(BnplOfferEvent(offer.content))
        }
        return offer
    }
}
