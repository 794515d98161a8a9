/*
 * Extracts the name field from the JSON body of the AdCTA extension, which the base
 * ExtensionParser locates by type.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal

import androidx.annotation.AnyThread
import org.json.JSONObject
import ru.renritec.adsdk.sdk.internal.common.util.takePayload
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base.ExtensionParser

internal class ExtensionAdCtaParser : ExtensionParser<String>() {

    override val extensionName: String = "AdCTA"

    @AnyThread
    override fun parse(data: String): String? {
        return try {
            val json = JSONObject(data)

            json.getString("name")
                .takePayload()
        } catch (e: Exception) {
            // Invalid JSON or a missing name makes JSONObject or getString throw, so the result is
            // the same as an absent extension.
            null
        }
    }
}
