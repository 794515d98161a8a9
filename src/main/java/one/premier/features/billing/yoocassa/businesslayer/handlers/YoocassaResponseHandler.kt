package one.premier.features.billing.yoocassa.businesslayer.handlers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaValidationParams

/**
 * Reads the tokenization response that the checkout page hands to YoocassaClient.
 */
class YoocassaResponseHandler {

    /**
     * Returns data.response.paymentToken when status is "success" (null when it is missing);
     * any other status throws the YoocassaError that the response's error describes.
     */
    fun deserialize(response: String): String? {
        val json = Json.parseToJsonElement(response).jsonObject
        val status = json[STATUS]?.jsonPrimitive?.contentOrNull
        if (status != STATUS_SUCCESS) {
            throw processError(json)
        }
        return json[DATA]?.jsonObject
            ?.get(RESPONSE)?.jsonObject
            ?.get(PAYMENT_TOKEN)?.jsonPrimitive?.contentOrNull
    }

    private fun processError(json: JsonObject): YoocassaError {
        val error = json[ERROR]?.jsonObject
        val type = error?.get(TYPE)?.jsonPrimitive?.contentOrNull
        val message = error?.get(MESSAGE)?.jsonPrimitive?.contentOrNull ?: ""
        return when {
            type.equals(TYPE_CARD, ignoreCase = true) || type.equals(TYPE_API_CONNECTION, ignoreCase = true) ->
                YoocassaError.YoocassaConnectionError(message, type)
            type.equals(TYPE_VALIDATION, ignoreCase = true) -> {
                val params = error?.get(PARAMS)?.jsonArray?.map { element ->
                    val param = element.jsonObject
                    YoocassaValidationParams(
                        param[CODE]?.jsonPrimitive?.contentOrNull ?: "",
                        param[MESSAGE]?.jsonPrimitive?.contentOrNull ?: "",
                    )
                }
                YoocassaError.YoocassaValidationError(message, params ?: emptyList(), type)
            }
            else -> YoocassaError.YoocassaUnhandledError(message, type)
        }
    }

    private companion object {
        const val CODE = "code"
        const val DATA = "data"
        const val PAYMENT_TOKEN = "paymentToken"
        const val ERROR = "error"
        const val MESSAGE = "message"
        const val PARAMS = "params"
        const val RESPONSE = "response"
        const val STATUS = "status"
        const val TYPE = "type"
        const val STATUS_SUCCESS = "success"
        const val TYPE_CARD = "card"
        const val TYPE_API_CONNECTION = "api_connection"
        const val TYPE_VALIDATION = "validation"
    }
}
