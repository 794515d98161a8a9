/*
 * Retrofit POST endpoints for TV clients, device logout and purchase, each emitting its one
 * response through an RxJava Single.
 */
package gpm.tnt_premier.server.tv

import gpm.tnt_premier.objects.account.auth.LogoutRequest
import gpm.tnt_premier.objects.activePurchases.PaymentResultResponse
import gpm.tnt_premier.objects.tvold.PurchaseRequestTv
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface IPremierApiTv {

    @POST("app/v1.1.1/device/logout")
    fun logout(
        @Body params: LogoutRequest
    ): Single<LogoutRequest.LogoutResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike the logout
     * path.
     */
    @POST("/app/v1.1.1/oc/google/purchase")
    fun postPurchase(@Body purchaseRequest: PurchaseRequestTv): Single<PaymentResultResponse>


}
