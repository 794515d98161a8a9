/*
 * Activates a promo code by passing the request body straight to the repository and returning that
 * repository's Single of the response unchanged.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.PromoCodeRepo
import gpm.tnt_premier.objects.newBack.PromoBody
import gpm.tnt_premier.objects.newBack.PromoResponse

import io.reactivex.Single

import javax.inject.Inject

public class PromoCodeInteractor @Inject constructor(private val promoCodeRepo: PromoCodeRepo) {

    public fun activateNewPromoCode(body: PromoBody): Single<PromoResponse> {
        var repo = promoCodeRepo
        return repo.newActivatePromoCode(body)
    }
}
