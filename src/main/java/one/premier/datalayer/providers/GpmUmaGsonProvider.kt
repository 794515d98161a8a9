/*
 * Builds a Gson that pairs several API types with their own deserializers and handles Date with a
 * shared adapter. The adapter reads and writes dates in one fixed pattern with no zone field,
 * always interpreted in Moscow time, and guards its single formatter with a lock.
 */
package one.premier.datalayer.providers

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import gpm.tnt_premier.server.datalayer.serializers.ApiResponseDeserializer
import gpm.tnt_premier.server.datalayer.serializers.CardTypeDeserializer
import gpm.tnt_premier.server.datalayer.serializers.ConfigProfileDeserializer
import gpm.tnt_premier.server.datalayer.serializers.PicturesDeserializer
import gpm.tnt_premier.server.datalayer.serializers.ProductCodeDeserializer
import gpm.tnt_premier.server.datalayer.serializers.PurchaseStatusDeserializer

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import valvovia.Ua.m
import valvovia.api.ApiResponse
import valvovia.config.ConfigProfile
import valvovia.pictures.Pictures
import valvovia.product.ProductCode
import valvovia.product.PurchaseStatus

object GpmUmaGsonProvider {

    fun createGson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.b(ApiResponse::class.java, ApiResponseDeserializer())
        gsonBuilder.b(ConfigProfile::class.java, ConfigProfileDeserializer())
        gsonBuilder.b(Pictures::class.java, PicturesDeserializer())
        gsonBuilder.b(ProductCode::class.java, ProductCodeDeserializer())
        gsonBuilder.b(PurchaseStatus::class.java, PurchaseStatusDeserializer())
        gsonBuilder.b(CardTypeDeserializer::class.java, CardTypeDeserializer())
        gsonBuilder.d()
        gsonBuilder.b(Date::class.java, GpmUmaGsonDateAdapter())
        return gsonBuilder.create()
    }

    @SuppressLint("SimpleDateFormat")
    class GpmUmaGsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
        /**
         * One SimpleDateFormat is shared by every call on this adapter; SimpleDateFormat is not
         * thread-safe, hence the synchronized blocks in both methods.
         */
        private val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        @Throws(m::class)
        override fun deserialize(
            jsonElement: JsonElement,
            type: Type,
            jsonDeserializationContext: JsonDeserializationContext
        ): Date {
            synchronized(this) {
                try {
                    // The text carries no offset, so it is read as Moscow wall-clock time; a
                    // string whose start does not fit the pattern raises ParseException, rethrown
                    // as m.
                    return format.parse(jsonElement.asString)
                } catch (e: ParseException) {
                    throw m(e)
                }
            }

        }

        override fun serialize(
            date: Date,
            type: Type,
            jsonSerializationContext: JsonSerializationContext
        ): JsonElement {
            synchronized(this) {
                // Output uses the same pattern and zone, so a Date written here parses back to the
                // same second; milliseconds are dropped.
                return JsonPrimitive(format.format(date))
            }
        }

        init {
            // The zone is set once here before the adapter is used; without it the device's
            // default zone would apply.
            format.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"))
        }
    }


}
