/*
 * Requests a one-time login code for a phone number. As an AbstractSignedRequest, execute receives
 * base headers and forwards them unchanged. It calls cipher.encrypt() before reading
 * code_challenge and its method, so the challenge sent here comes after that call.
 */
package ru.ralveto.sdk.lite.businesslayer

import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.lite.datalayer.deviceTag
import ru.ralveto.sdk.objects.LoginOtpInfo

internal class LoginOtpRequest(private val phone: String) :
    AbstractSignedRequest<LoginOtpInfo>() {

    private val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }
    private val api: IGidApi by lazy {
        GidServiceLocator
            .inject(IGidApi::class.java)
    }

    override fun execute(baseHeaders: Map<String, String>): LoginOtpInfo {
        // Comes before challenge() and method() are read, so both come from the cipher state after
        // this call.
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
