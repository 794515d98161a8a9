/*
 * Starts a phone sign-in and returns the server's SignInOtpInfo, optionally carrying a solved
 * captcha. It refreshes the cipher, then sends the challenge with the app id, device tag and
 * client-config state, and adds the captcha pair only when one is supplied.
 */
package ru.ralveto.sdk.anchor.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.datalayer.deviceTag
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.SignInOtpInfo

internal class SignInRequest(
    private val phone: String,
    private val captchaId: String,
    private val captchaKey: String
) : AbstractSignedRequest<SignInOtpInfo>() {

    private val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }
    private val api: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(baseHeaders: Map<String, String>): SignInOtpInfo {
        cipher.encrypt()
        val params = mutableMapOf(
            "phone" to GidUtils.clearPhone(phone),
            "code_challenge" to cipher.challenge(),
            "app_id" to storage.appId(),
            "device_tag" to storage.deviceTag(),
            "state" to GidClientConfigProvider.clientConfig.state
        )
        // An empty captchaId means no captcha, and both captcha fields are then left out.
        // captchaKey is never checked, so a non-empty id goes out even with an empty key.
        if (captchaId.isNotEmpty()) {
            params.putAll(mapOf("captcha_id" to captchaId, "captcha_key" to captchaKey))
        }

        return api.requestSignIn(params, baseHeaders)
    }
}
