/*
 * Reads the `sub` claim from the token's second dot-separated part, which is decoded as URL-safe
 * Base64 JSON. Any failure is logged and gives null.
 */
package ru.ralveto.sdk.datalayer

import android.util.Base64
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidToken
import org.json.JSONObject

internal class TokenParser {
    fun parseToken(token: String): GidToken? = runCatching {
        // A token with no dot throws here, and that is caught and turned into null.
        val secondPart = token.split(".")[1]
        val payloadByteArray = Base64.decode(secondPart, Base64.URL_SAFE)
        val payloadJsonString = String(payloadByteArray)
        val jsonObject = JSONObject(payloadJsonString)
        GidToken(jsonObject.getString(Fields.sub))
    }.getOrElse {
        GidLogger.e(it)
        null
    }

    companion object Fields {
        const val sub = "sub"
    }
}
