package gpm.tnt_premier.server.datalayer.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import java.lang.reflect.Type

/**
 * Reads the profile config answer; a result that is no object (an empty array, text) gives a
 * response without result.
 */
class ConfigProfileDeserializer : JsonDeserializer<ProfileConfigResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProfileConfigResponse {
        val result = json.takeIf { it.isJsonObject }?.asJsonObject?.get(FIELD_RESULT)
            ?.takeIf { it.isJsonObject }
            ?: return ProfileConfigResponse()
        return ProfileConfigResponse(context.deserialize(result, ProfileConfigResponse.Result::class.java))
    }

    private companion object {
        const val FIELD_RESULT = "result"
    }
}
