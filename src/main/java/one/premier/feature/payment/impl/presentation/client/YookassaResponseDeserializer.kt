/*
 * Turns a raw Yookassa JSON response into a payment token or a typed error. deserialize parses on
 * the default dispatcher and checks the top-level status. On success it hands the object to
 * parsePaymentToken; any other status, including a missing one, goes to processError, whose result
 * is thrown rather than returned. Malformed JSON, or a root that is not an object, fails inside
 * the Json parsing before either path runs.
 */
package one.premier.feature.payment.impl.presentation.client

import androidx.compose.runtime.Immutable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import one.premier.feature.payment.entity.error.YoocassaError
import one.premier.feature.payment.entity.error.YoocassaErrorType
import one.premier.feature.payment.entity.error.YoocassaValidationParams

@Immutable
class YookassaResponseDeserializer {

    suspend fun deserialize(result: String): String? =
        withContext(Dispatchers.Default) {
            val json = Json.parseToJsonElement(result).jsonObject
            val status = json[STATUS]?.jsonPrimitive?.contentOrNull
            if (status == STATUS_SUCCESS) {
                parsePaymentToken(json)
            } else {
                throw processError(json)
            }
        }

    // Extracts data.response.paymentToken, failing with a parse error when any level is missing
    internal fun parsePaymentToken(json: JsonObject?): String =
        json?.get(DATA)?.jsonObject
            ?.get(RESPONSE)?.jsonObject
            ?.get(PAYMENT_TOKEN)?.jsonPrimitive?.contentOrNull
            ?: throw YoocassaError.ParseError()

    /**
     * Builds the error for a non-success response but does not throw it. A null json or a missing
     * error object leaves type null, so the unhandled branch is taken.
     */
    internal fun processError(json: JsonObject?): YoocassaError {
        val error = json?.get(ERROR)?.jsonObject
        val type = error?.get(TYPE)?.jsonPrimitive?.contentOrNull?.let { YoocassaErrorType.from(it) }
        // A missing message becomes an empty string rather than null.
        val message = error?.get(MESSAGE)?.jsonPrimitive?.contentOrNull ?: ""
        return when (type) {
            // Card and connection failures share one error class, and the type is passed along to
            // tell them apart.
            YoocassaErrorType.CARD, YoocassaErrorType.API_CONNECTION ->
                YoocassaError.YoocassaConnectionError(message, type)
            YoocassaErrorType.VALIDATION -> {
                // Each params entry becomes a code/message pair, with blanks for missing fields;
                // an absent params array yields an empty list.
                val params = error?.get(PARAMS)?.jsonArray?.map { element ->
                    val param = element.jsonObject
                    val code = param[CODE]?.jsonPrimitive?.contentOrNull
                    val paramMessage = param[MESSAGE]?.jsonPrimitive?.contentOrNull
                    YoocassaValidationParams(code ?: "", paramMessage ?: "")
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
    }
}
