/*
 * Retrofit endpoint that posts a purchase request and emits the decoded payment result once, or an
 * error.
 */
package gpm.tnt_premier.data.api.gpmUmaOc

import gpm.tnt_premier.domain.entity.activePurchases.PaymentResultResponse
import gpm.tnt_premier.domain.entity.activePurchases.PurchaseRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface GpmUmaPurchaseApi {

    @POST("/app/v1.1.3/oc/google/purchase")
    fun postNewPurchase(@Body purchaseRequest: PurchaseRequest): Single<PaymentResultResponse>
}
