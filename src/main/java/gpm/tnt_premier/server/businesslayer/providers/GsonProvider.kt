/*
 * Builds the Gson that this javax.inject Provider hands out, with custom deserializers for API
 * responses, profile config, pictures, product codes, subscription status, dates and one more
 * class. Each call to get builds and returns a new Gson, and nothing is cached here.
 */
package gpm.tnt_premier.server.businesslayer.providers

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

import java.util.Date

import javax.inject.Inject
import javax.inject.Provider

import valvovia.DateDeserializer

class GsonProvider @Inject constructor(): Provider<Gson> {
    override fun get(): Gson {
        // registerTypeAdapter binds each deserializer to exactly the class given, so subclasses
        // and all other types keep Gson's default reflective handling.
        return GsonBuilder()
            .registerTypeAdapter(ApiResponse::class.java, ApiResponseDeserializer())
            .registerTypeAdapter(ProfileConfigResponse::class.java, ConfigProfileDeserializer())
            .registerTypeAdapter(Pictures::class.java, PicturesDeserializer())
            .registerTypeAdapter(ProductCode::class.java, ProductCodeDeserializer())
            .registerTypeAdapter(SubscriptionStatus::class.java, PurchaseStatusDeserializer())
            .registerTypeAdapter(CardTypeDeserializer::class.java, CardTypeDeserializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()
    }

}
