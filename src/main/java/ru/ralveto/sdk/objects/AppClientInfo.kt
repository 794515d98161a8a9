/*
 * Carries six string fields and round-trips them through JSON text. toString writes each field
 * under its own key, and fromString reads the same keys back in constructor order.
 */
package ru.ralveto.sdk.objects

import org.json.JSONException
import org.json.JSONObject

data class AppClientInfo(
    val userId: String,
    val appId: String,
    val deviceId: String,
    val phone: String,
    val challenge: String,
    val method: String
) {
    /**
     * Replaces the generated data-class text, so the output is JSON that fromString can parse into
     * an equal object.
     */
    override fun toString(): String {
        return JSONObject().apply {
            put("userId", userId)
            put("appId", appId)
            put("deviceId", deviceId)
            put("phone", phone)
            put("challenge", challenge)
            put("method", method)
        }.toString()
    }

    companion object {
        /**
         * Thrown when the text is not a JSON object or any of the six keys is absent.
         */
        @Throws(JSONException::class)
        fun fromString(string: String): AppClientInfo = JSONObject(string).run {
            AppClientInfo(
                getString("userId"),
                getString("appId"),
                getString("deviceId"),
                getString("phone"),
                getString("challenge"),
                getString("method")
            )
        }
    }
}
