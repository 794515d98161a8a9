/*
 * Pulls the name field out of the JSON body of the AdTitle extension, found by type through the
 * base ExtensionParser.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal

import androidx.annotation.AnyThread
import org.json.JSONObject
import ru.renritec.adsdk.sdk.internal.common.util.takePayload
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base.ExtensionParser

internal class ExtensionAdTitleParser : ExtensionParser<String>() {

    override val extensionName: String = "AdTitle"

    @AnyThread
    override fun parse(data: String): String? {
        return try {
            val json = JSONObject(data)

            // getString throws when name is missing, and the catch below turns that, like
            // malformed JSON, into null.
            json.getString("name")
                .takePayload()
        } catch (e: Exception) {
            null
        }
    }
}
