/*
 * Completes an OTP login: executeRequest receives the request parameters and base headers, sends
 * them to the backend, and pairs the returned token with the inherited account name.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.GidAccount

internal class AuthOtpRequest(phone: String, otp: String, otpSid: String) :
    AbstractAuthOtpRequest(phone, otp, otpSid) {

    private val backendApi: IBackendApi by GidServiceLocator.inject()

    override fun executeRequest(params: Map<String, Any>, baseHeaders: Map<String, String>): GidAccount {
        val token = backendApi.authOtp(params, baseHeaders)
        return GidAccount(accountName, token)
    }

}
