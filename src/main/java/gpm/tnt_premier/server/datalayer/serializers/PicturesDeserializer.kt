package gpm.tnt_premier.server.datalayer.serializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gpm.tnt_premier.objects.feed.Pictures
import java.lang.reflect.Type

/**
 * Reads the pictures object; anything else in its place (an empty array, text) gives no pictures.
 */
class PicturesDeserializer : JsonDeserializer<Pictures?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Pictures? = if (json.isJsonObject) gson.fromJson(json, Pictures::class.java) else null

    private companion object {
        val gson = Gson()
    }
}
