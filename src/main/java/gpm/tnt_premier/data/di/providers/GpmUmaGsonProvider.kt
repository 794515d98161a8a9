/*
 * Builds a Gson instance with custom adapters for API responses, config profiles, pictures,
 * product codes and dates. get starts from a new GsonBuilder and passes each adapter to it
 * together with the class it is paired with. The nested date adapter reads and writes dates as
 * yyyy-MM-dd'T'HH:mm:ss strings in Moscow time, and shares one formatter behind its own lock.
 */
package gpm.tnt_premier.data.di.providers

import Jd.ApiResponse
import Kd.ConfigProfile
import Od.ProductCode
import Zd.Pictures
import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.n_2
import gpm.tnt_premier.server.datalayer.serializers.ApiResponseDeserializer
import gpm.tnt_premier.server.datalayer.serializers.ConfigProfileDeserializer
import gpm.tnt_premier.server.datalayer.serializers.PicturesDeserializer
import gpm.tnt_premier.server.datalayer.serializers.ProductCodeDeserializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Provider

internal class GpmUmaGsonProvider : Provider<Gson> {

    /**
     * Every call creates a new builder and new adapter instances, so two results share no date
     * formatter or lock.
     */
    override fun get(): Gson {
        val builder = GsonBuilder()
        builder.b(ApiResponseDeserializer(), ApiResponse::class.java)
        builder.b(ConfigProfileDeserializer(), ConfigProfile::class.java)
        builder.b(PicturesDeserializer(), Pictures::class.java)
        builder.b(ProductCodeDeserializer(), ProductCode::class.java)
        builder.b(GpmUmaGsonDateAdapter(), Date::class.java)
        return builder.create()
    }

    @SuppressLint("SimpleDateFormat")
    class GpmUmaGsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

        /**
         * The pattern has no zone or milliseconds, so the zone set here decides the instant: a
         * value ending in T12:00:00 reads as noon Moscow time, 09:00 UTC at the UTC+3 offset.
         * parse stops after the seconds field, so trailing text such as milliseconds or a zone
         * suffix is ignored rather than rejected.
         */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
        }

        override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date {
            // SimpleDateFormat holds mutable parse state and is not thread-safe, so both
            // directions lock on the adapter before using the shared formatter.
            synchronized(this) {
                try {
                    return dateFormat.parse(jsonElement.asString)
                } catch (e: ParseException) {
                    // Text that does not match the pattern raises a checked ParseException, which
                    // is wrapped in n_2 and rethrown.
                    throw n_2(e)
                }
            }
        }

        override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
            // Output uses the same Moscow-time pattern and drops milliseconds, so a written value
            // parses back to the same whole second.
            synchronized(this) { return JsonPrimitive(dateFormat.format(date)) }
        }
    }
}
