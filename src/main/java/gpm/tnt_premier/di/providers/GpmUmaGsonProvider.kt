/*
 * Builds the Gson used for server data: custom deserializers for API responses, profile config,
 * pictures, product codes and subscription status, plus one adapter that reads and writes dates.
 * Each get() call builds a fresh builder and adapters, so each returned Gson has its own date
 * formatter. The date text carries no offset; the adapter reads and writes it as Moscow local
 * time.
 */
package gpm.tnt_premier.di.providers

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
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
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Provider

@StabilityInferred(parameters = 1)
class GpmUmaGsonProvider @Inject constructor() : Provider<Gson> {

    /**
     * registerTypeAdapter matches the exact class given, so subclasses of these types do not use
     * these adapters.
     */
    override fun get(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(ApiResponse::class.java, ApiResponseDeserializer())
            .registerTypeAdapter(ProfileConfigResponse::class.java, ConfigProfileDeserializer())
            .registerTypeAdapter(Pictures::class.java, PicturesDeserializer())
            .registerTypeAdapter(ProductCode::class.java, ProductCodeDeserializer())
            .registerTypeAdapter(SubscriptionStatus::class.java, PurchaseStatusDeserializer())
            .registerTypeAdapter(CardTypeDeserializer::class.java, CardTypeDeserializer())
            .registerTypeAdapter(Date::class.java, GpmUmaGsonDateAdapter())
            .create()
    }

    @SuppressLint("SimpleDateFormat")
    @StabilityInferred(parameters = 0)
    class GpmUmaGsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
        /**
         * SimpleDateFormat keeps mutable state and is not thread-safe, which is why both methods
         * below are synchronized on this adapter instance.
         */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
            // The zone applies to both parsing and formatting, so the same wire text maps to the
            // same instant whatever the device time zone is.
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
        }

        @Synchronized
        override fun deserialize(
            jsonElement: JsonElement,
            type: Type,
            jsonDeserializationContext: JsonDeserializationContext
        ): Date =
            try {
                // DateFormat.parse fails only if the start of the text cannot be parsed, so
                // trailing text is ignored; a non-primitive element makes asString throw instead.
                dateFormat.parse(jsonElement.asString)
            } catch (jsonSyntaxException: ParseException) {
                // Wrapping the ParseException makes a bad date surface as Gson's own parse
                // failure.
                throw JsonParseException(jsonSyntaxException)
            }


        /**
         * The output uses the same pattern and zone as parsing, so a serialized date parses back
         * to the same second, with milliseconds dropped.
         */
        @Synchronized
        override fun serialize(
            date: Date,
            type: Type,
            jsonSerializationContext: JsonSerializationContext
        ): JsonElement = JsonPrimitive(dateFormat.format(date))

        /**
         * These constants repeat the literals above rather than feeding them, so editing one does
         * not change the adapter.
         */
        companion object {
            const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
            const val DATE_TIMEZONE = "Europe/Moscow"
        }
    }
}
