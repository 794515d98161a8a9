/*
 * Asks the server to send a login one-time code to a phone number and returns the server's reply
 * as LoginOtpInfo, signed through the inherited signed-request base. The cipher and API are
 * resolved from the service locator only on first use inside execute, not at construction.
 */
package ru.ralveto.sdk.anchor.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.datalayer.deviceTag
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.LoginOtpInfo

internal class LoginOtpRequest(private val phone: String) : AbstractSignedRequest<LoginOtpInfo>() {
    private val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }
    private val api: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(baseHeaders: Map<String, String>): LoginOtpInfo {
        // Called first, so that the challenge and method read below are taken only after the
        // cipher has run encrypt in this same call.
        cipher.encrypt()
        val params = mapOf(
            "phone" to GidUtils.clearPhone(phone),
            "code_challenge" to cipher.challenge(),
            "code_challenge_method" to cipher.method(),
            "app_id" to storage.appId(),
            "device_id" to storage.deviceId(),
            "client_id" to config.clientId,
            "v" to GidDictionary.apiVersion,
            "cid" to storage.deviceTag()
        )

        return api.requestLoginOtp(params, baseHeaders)
    }
}
