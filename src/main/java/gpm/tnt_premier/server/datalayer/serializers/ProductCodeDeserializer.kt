package gpm.tnt_premier.server.datalayer.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import java.lang.reflect.Type

/**
 * Reads a product code from its text through [ProductCode.deserialize]; null becomes UNDEFINED.
 */
class ProductCodeDeserializer : JsonDeserializer<ProductCode> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProductCode = ProductCode.deserialize(json.takeUnless { it.isJsonNull }?.asString)
}
