package gpm.tnt_premier.server.datalayer.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a card type as its plain text; null stays null.
 */
class CardTypeDeserializer : JsonDeserializer<String?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String? = json.takeUnless { it.isJsonNull }?.asString
}
