/*
 * Exchanges a phone number, one-time code and otp session id for a GidAccount through IBackendApi.
 * createParams builds the request body and executeRequest sends it with the base headers it
 * receives, then wraps the reply. config, cipher, storage, clientConfig, phone, otp, otpSid and
 * accountName are used here but not declared in this class. Which device fields are sent depends
 * on GidSdk.apiVersion.
 */
package ru.ralveto.sdk.lite.businesslayer

import ru.ralveto.sdk.ApiVersion
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.lite.datalayer.deviceTag
import ru.ralveto.sdk.objects.GidAccount

internal class BackendAuthOtpRequest(phone: String , otp: String, otpSid: String) :
    AbstractAuthOtpRequest(phone, otp, otpSid) {

    private val api: IBackendApi by lazy {
        GidServiceLocator
            .inject(IBackendApi::class.java)
    }

    override fun executeRequest(
        params: Map<String, Any>,
        baseHeaders: Map<String, String>
    ): GidAccount {
        // The reply is tagged with authType "lite" before being paired with accountName.
        return api
            .authOtp(params, baseHeaders)
            .apply { authType = "lite" }
            .let { GidAccount(accountName, it) }
    }

    override fun createParams(): MutableMap<String, Any> {
        // code_verifier is the PKCE-style counterpart of the code_challenge that LoginOtpRequest
        // sends from the same kind of GidCipher.
        val params = mutableMapOf<String, Any>(
            "phone" to phone,
            "otp" to otp,
            "otp_sid" to otpSid,
            "scope" to config.scope,
            "grant_type" to "sdk_otp",
            "code_verifier" to cipher.verifier(),
            "app_id" to storage.appId(),
            "device_id" to storage.deviceId(),
            "client_id" to config.clientId,
            "v" to GidDictionary.apiVersion
        )
        when (GidSdk.apiVersion) {
            // API_1 adds device_tag, a fixed bn of 10 and the client-config state. Any other
            // version sends the same device tag under the key cid.
            ApiVersion.API_1 -> params += mapOf("device_tag" to storage.deviceTag(), "bn" to 10, "state" to clientConfig.state)
            else -> params += mapOf("cid" to storage.deviceTag())
        }
        return params
    }
}
