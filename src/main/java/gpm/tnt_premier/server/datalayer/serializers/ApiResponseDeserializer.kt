package gpm.tnt_premier.server.datalayer.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gpm.tnt_premier.objects.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads a { result: .. } answer, deserializing result as the type argument of the requested
 * ApiResponse. A missing or null result, or a body that is no object, leaves result null.
 */
class ApiResponseDeserializer : JsonDeserializer<ApiResponse<*>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ApiResponse<*> {
        val response = ApiResponse<Any>()
        val result = json.takeIf { it.isJsonObject }?.asJsonObject?.get(FIELD_RESULT)
        if (result != null && !result.isJsonNull) {
            val resultType: Type = (typeOfT as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                ?: Any::class.java
            response.result = context.deserialize(result, resultType)
        }
        return response
    }

    private companion object {
        const val FIELD_RESULT = "result"
    }
}
