/*
 * Requests a score for a phone sign-in attempt and returns it as CaptchaInfo. Unlike the code
 * requests it uses no cipher: it sends the cleaned phone, the client-config state, a fixed step
 * name, the device tag and fixed version and platform fields.
 */
package ru.ralveto.sdk.anchor.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.datalayer.deviceTag
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.CaptchaInfo

internal class ScoreRequest(private val phone: String) : AbstractSignedRequest<CaptchaInfo>() {

    private val api: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(baseHeaders: Map<String, String>): CaptchaInfo {
        // step, vn and os are constants, so every call sends the same values for them whatever the
        // phone.
        val params = mapOf(
            "phone" to GidUtils.clearPhone(phone),
            "state" to GidClientConfigProvider.clientConfig.state,
            "step" to "MOBILELITE_SIGN_IN",
            "device_tag" to storage.deviceTag(),
            "vn" to "5.5.0",
            "os" to "android"
        )

        return api.requestScore(params, baseHeaders)
    }

}
