/*
 * Retrofit endpoint that activates a promo code. Session and subscriber ids go in headers, each
 * dropped when null, and the code details go in the request body.
 */
package gpm.tnt_premier.data.api.newBackPremier

import gpm.tnt_premier.domain.entity.newBack.PromoBody
import gpm.tnt_premier.domain.entity.newBack.PromoResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NewBackPromoApi {

    @POST("app/v1.1.3/oc/activate-promocode")
    fun activatePromo(
        @Header("sessionId") sessionId: String?,
        @Header("subscriberId") subscriberId: String?,
        @Body body: PromoBody,
    ): Single<PromoResponse>
}
