/*
 * Declares promo-code activation, taking a PromoBody and returning one PromoResponse through a
 * Single.
 */
package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.objects.newBack.PromoBody
import gpm.tnt_premier.objects.newBack.PromoResponse
import io.reactivex.Single

interface PromoCodeRepo {
    fun newActivatePromoCode(body: PromoBody): Single<PromoResponse>

}
