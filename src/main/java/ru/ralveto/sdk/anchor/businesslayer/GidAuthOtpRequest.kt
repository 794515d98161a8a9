/*
 * Exchanges a phone number and a received one-time code for an auth token, then wraps that token
 * in an account for the phone. createParams gathers the form fields from inherited config, storage
 * and cipher state. executeRequest posts a parameter map through the lazily injected auth API and
 * tags the token it gets back.
 */
package ru.ralveto.sdk.anchor.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.datalayer.deviceTag
import ru.ralveto.sdk.datalayer.GidAuthApi
import ru.ralveto.sdk.objects.GidAccount

internal class GidAuthOtpRequest(phone: String, otp: String, otpSid: String) :
    AbstractAuthOtpRequest(phone, otp, otpSid) {

    private val authApi: GidAuthApi by lazy { GidServiceLocator.inject(GidAuthApi::class.java) }

    override fun createParams(): Map<String, Any> {
        return mutableMapOf<String, Any>(
            "phone" to accountName,
            "otp" to otp,
            "otp_sid" to otpSid,
            "scope" to config.scope,
            "grant_type" to "sdk_otp",
            "code_verifier" to cipher.verifier(),
            "app_id" to storage.appId(),
            "device_id" to storage.deviceId(),
            "client_id" to config.clientId,
            "v" to GidDictionary.apiVersion,
            "client_secret" to config.clientSecret
        ).apply {
            // Exactly one device-tag key is sent: the old API takes it as cid, and the newer one
            // takes it as device_tag together with bn and the client-config state.
            if (GidSdk.useOldApi) {
                put("cid", storage.deviceTag())
            } else {
                putAll(mapOf("device_tag" to storage.deviceTag(), "bn" to 10, "state" to clientConfig.state))
            }
        }
    }

    @Throws(IOException::class, JSONException::class)
    override fun executeRequest(params: Map<String, Any>, baseHeaders: Map<String, String>): GidAccount {
        val authToken = authApi.authOtp(params, baseHeaders)
            .apply { authType = "lite" }
        return GidAccount(accountName, authToken)
    }
}
