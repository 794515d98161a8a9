/*
 * Parses a payment response string: a top-level "status" of "success" returns the deserializer's
 * payment token, and any other status makes parse throw the exception the deserializer builds.
 */
package valvovia

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import one.premier.feature.payment.impl.presentation.client.YookassaResponseDeserializer

public class YookassaTokenParser(
    private val json: String,
    private val deserializer: YookassaResponseDeserializer,
) {
    public suspend fun parse(): Any? {
        // Malformed text or a top-level value that is not an object throws here, before status is
        // checked.
        val jsonObject = Json.Default.parseToJsonElement(json).jsonObject
        // A missing or JSON-null status counts as failure; a status that is an object or array
        // throws from jsonPrimitive.
        val areEqual = jsonObject["status"]?.jsonPrimitive?.contentOrNull == "success"
        return if (areEqual) {
            deserializer.parsePaymentToken(jsonObject)
        } else {
            throw deserializer.processError(jsonObject)
        }
    }
}
