/*
 * Performs the one-time-code login against the backend API. createParams builds the request
 * fields, and executeRequest sends them with the signed headers to authOtp. It wraps the result as
 * a GidAccount named by the cleaned phone, with authType set to "lite", and the base class then
 * stores and logs in that account.
 */
package ru.ralveto.sdk.anchor.businesslayer

import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.datalayer.deviceTag
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.GidAccount
import java.io.IOException

class BackendAuthOtpRequest(phone: String, otp: String, otpSid: String) :
    AbstractAuthOtpRequest(phone, otp, otpSid) {
    private val backendApi: IBackendApi by lazy { GidServiceLocator.inject(IBackendApi::class.java) }

    override fun createParams(): Map<String, Any> {
        // The phone is sent as the cleaned accountName, not the raw input; code_verifier comes
        // from the injected cipher.
        val map = mutableMapOf<String, Any>(
            "phone" to accountName,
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
        // GidSdk.useOldApi chooses the field set: the old API gets the device tag as "cid", the
        // other gets it as "device_tag" together with "bn" and the client config state.
        if (GidSdk.useOldApi) {
            map["cid"] = storage.deviceTag()
        } else {
            map["device_tag"] = storage.deviceTag()
            map["bn"] = 10
            map["state"] = clientConfig.state
        }
        return map
    }

    @Throws(IOException::class, JSONException::class)
    override fun executeRequest(
        params: Map<String, Any>,
        baseHeaders: Map<String, String>
    ): GidAccount {
        return GidAccount(accountName,
                backendApi.authOtp(params, baseHeaders).apply { authType = "lite" })
    }
}
