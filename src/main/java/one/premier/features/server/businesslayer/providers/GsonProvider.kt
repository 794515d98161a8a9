/*
 * Builds a Gson instance that sends API responses, profile config, pictures, product codes,
 * subscription statuses and dates through their own registered deserializers. Every other type
 * uses Gson's default reflection mapping. Each call to get creates a fresh builder and Gson, so
 * callers share no adapter state.
 */
package one.premier.features.server.businesslayer.providers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import gpm.tnt_premier.objects.feed.Pictures
import gpm.tnt_premier.server.datalayer.serializers.ApiResponseDeserializer
import gpm.tnt_premier.server.datalayer.serializers.CardTypeDeserializer
import gpm.tnt_premier.server.datalayer.serializers.ConfigProfileDeserializer
import gpm.tnt_premier.server.datalayer.serializers.PicturesDeserializer
import gpm.tnt_premier.server.datalayer.serializers.ProductCodeDeserializer
import gpm.tnt_premier.server.datalayer.serializers.PurchaseStatusDeserializer
import valvovia.DateDeserializer
import java.util.Date

internal class GsonProvider {
    /**
     * registerTypeAdapter binds each adapter to that exact class only, so a subclass of
     * ApiResponse or Pictures is not routed through these deserializers.
     */
    fun get(): Gson =
        GsonBuilder()
            .registerTypeAdapter(ApiResponse::class.java, ApiResponseDeserializer())
            .registerTypeAdapter(ProfileConfigResponse::class.java, ConfigProfileDeserializer())
            .registerTypeAdapter(Pictures::class.java, PicturesDeserializer())
            .registerTypeAdapter(ProductCode::class.java, ProductCodeDeserializer())
            .registerTypeAdapter(SubscriptionStatus::class.java, PurchaseStatusDeserializer())
            .registerTypeAdapter(CardTypeDeserializer::class.java, CardTypeDeserializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()
}
