/*
 * Retrofit endpoints for account subscriptions and the product list. One subscriptions GET is
 * declared three times, so the same body can be read as a typed list, an untyped value or an error
 * shape.
 */
package gpm.tnt_premier.data.api.gpmUmaOc

import gpm.tnt_premier.domain.entity.api.gpmUma.subscriptions.SubscriptionError
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsPurchaseResponse
import gpm.tnt_premier.objects.account.subscriptions.products.AvailableProductsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GpmUmaOcSubscriptionsApi {
    @GET("/app/v1.1.3/oc/subscriptions")
    fun getUmaSubscription(): Single<List<SubscriptionsPurchaseResponse>>

    @GET("/app/v1.1.3/oc/subscriptions")
    fun getAnySubscription(): Single<Any>

    @GET("/app/v1.1.3/oc/subscriptions")
    fun getSubscriptionError(): Single<SubscriptionError>

    /**
     * Kotlin callers that omit platform send platform=android.
     */
    @GET("/app/v1.1.3/product/list")
    fun getAvailableProducts(
        @Query("platform") platform: String = "android"
    ): Single<AvailableProductsResponse>
}
