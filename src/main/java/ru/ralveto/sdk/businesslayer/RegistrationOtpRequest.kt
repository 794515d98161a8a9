/*
 * Requests a registration one-time code for a phone number. The request sends the cleaned phone, a
 * PKCE-style code challenge and its method, app and device identifiers, and the client id. execute
 * receives base headers from the signed-request base class and passes them on unchanged with the
 * body to the API.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import java.security.NoSuchAlgorithmException
import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.RegistrationOtpInfo

internal class RegistrationOtpRequest(val phone: String)  : AbstractSignedRequest<RegistrationOtpInfo>() {
    val config: GidConfig by lazy { GidServiceLocator.inject(GidConfig::class.java) }
    val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }
    val api: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    @Throws(IOException::class, NoSuchAlgorithmException::class, JSONException::class)
    override fun execute(baseHeaders: Map<String, String>) : RegistrationOtpInfo {
        // This call runs before challenge() and method() are read, so the body carries values
        // taken after it.
        cipher.encrypt()
        val body = mapOf(
            "phone" to GidDictionary.clearPhone(phone),
            "code_challenge" to cipher.challenge(),
            "code_challenge_method" to cipher.method(),
            "app_id" to storage.appId(),
            "device_id" to storage.deviceId(),
            "client_id" to config.clientId,
            "v" to "0.2"
        )

        return api.requestRegistrationOtp(body, baseHeaders)
    }
}
