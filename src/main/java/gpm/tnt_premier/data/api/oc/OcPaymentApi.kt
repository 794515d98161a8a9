/*
 * Retrofit endpoints that look up the last payment operation and the subscription for a product
 * and subscriber. Both take the same query set, and programId is dropped from the URL when null.
 */
package gpm.tnt_premier.data.api.oc

import gpm.tnt_premier.domain.entity.api.oc.OcLastResponse
import gpm.tnt_premier.domain.entity.api.oc.OcSubscriptionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface OcPaymentApi {

    @GET("/v1.1.3/payment_operations/last")
    fun getLastPaymentOperation(
        @Query("productId") productId: String,
        @Query("subscriberId") subscriberId: String,
        @Query("host") host: String,
        @Query("sessionId") sessionId: String,
        @Query("programId") programId: String?,
    ): Single<OcLastResponse>

    @GET("/v1.1.3/subscription")
    fun getSubscription(
        @Query("productId") productId: String,
        @Query("subscriberId") subscriberId: String,
        @Query("host") host: String,
        @Query("sessionId") sessionId: String,
        @Query("programId") programId: String?,
    ): Single<OcSubscriptionResponse>

    /**
     * Compile-time constants, read as OcPaymentApi.HOST and OcPaymentApi.PURCHASE_PATH without an
     * instance.
     */
    companion object {
        const val HOST = "streaming.example"
        const val PURCHASE_PATH = "google/purchase"
    }
}
