/*
 * Retrofit endpoint that activates a promo code. The code is URL-encoded into a path segment, the
 * request body carries the rest, and the reply comes back in a typed result wrapper.
 */
package gpm.tnt_premier.data.api.oc

import gpm.tnt_premier.domain.entity.api.oc.OcResultDataResponse
import gpm.tnt_premier.domain.entity.api.oc.promocode.OcActivatePromoRequest
import gpm.tnt_premier.domain.entity.api.oc.promocode.OcActivatePromoResponseData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OcPromoCodeApi {

    @POST("/v1.1.3/codes/{id}")
    fun activatePromoCode(
        @Path("id") code: String,
        @Body body: OcActivatePromoRequest,
    ): Single<OcResultDataResponse<OcActivatePromoResponseData>>
}
