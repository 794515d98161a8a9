/*
 * Supplies the promo feed for active purchases by asking PromoRepo for promo-type items in
 * landscape orientation, with a fixed placement, a limit of five and an empty payload.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.PaymentRepo
import gpm.tnt_premier.domain.repository.gpmUma.PromoRepo
import gpm.tnt_premier.objects.Promogroup
import io.reactivex.Single
import javax.inject.Inject

class ActivePurchasesInteractor @Inject constructor(val paymentRepo: PaymentRepo, val promoRepoImpl: PromoRepo) {

    /**
     * Declared as a getter, so getPromo is called again on every read and each read returns a new
     * Single.
     */
    val feedsPromo: Single<Promogroup>
        get() = promoRepoImpl.getPromo(
            placementId = "8",
            orientation = "landscape",
            type = "promo",
            limit = 5,
            payload = emptyMap(),
        )
}
