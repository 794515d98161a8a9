/*
 * Builds an AdvertiserInfo from the advertiserInfo and token fields of the AdTune extension's JSON
 * body, after the base ExtensionParser has located the extension by type.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal

import androidx.annotation.AnyThread
import org.json.JSONObject
import ru.renritec.adsdk.sdk.internal.common.util.takePayload
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base.ExtensionParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal class ExtensionAdTuneParser : ExtensionParser<Vast.AdvertiserInfo>() {

    override val extensionName: String = "AdTune"

    @AnyThread
    override fun parse(data: String): Vast.AdvertiserInfo? {
        return try {
            val json = JSONObject(data)

            // optString returns an empty string instead of throwing when a key is absent, so one
            // missing field does not discard the other.
            val infoPayload = json.optString("advertiserInfo")
                .takePayload()

            val tokenPayload = json.optString("token")
                .takePayload()
            Vast.AdvertiserInfo(
                generalInfo = infoPayload, erid = tokenPayload
            )
        } catch (e: Exception) {
            null
        }
    }
}
