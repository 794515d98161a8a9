/*
 * Reads the sub claim from the payload segment of a dot-separated token into a GidToken, logging
 * any failure and returning null.
 */
package ru.ralveto.sdk.anchor.datalayer

import android.util.Base64
import org.json.JSONObject
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidToken

internal class TokenParser {

    fun parseToken(token: String): GidToken? = runCatching {
        // A token without a dot throws here; runCatching turns that into null.
        val part = token.split(".")[1]
        val json = String(Base64.decode(part, Base64.URL_SAFE))
        val sub = JSONObject(json).getString(Fields.sub)
        GidToken(sub)
    }
        .onFailure(GidLogger::e)
        .getOrNull()

    protected companion object Fields {
        const val sub = "sub"
    }
}
