/*
 * Logs in with a phone number and one-time code for the AbstractAuthOtpRequest base.
 * executeRequest passes the given parameters and headers to the backend's authByOtp.
 * createAuthToken copies the returned AuthInfo fields into an OpenAuthToken.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.AuthInfo
import ru.ralveto.sdk.objects.OpenAuthToken

class AuthOtpRequest(phone: String, otp: String, otpSid: String): AbstractAuthOtpRequest<AuthInfo>(phone, otp, otpSid) {

	val api: IBackendApi by lazy { GidServiceLocator.inject<IBackendApi>(IBackendApi::class.java) }

	/**
	 * A field-for-field copy in which no value is checked or changed.
	 */
	override fun createAuthToken(result: AuthInfo): OpenAuthToken {

		return OpenAuthToken(
				idToken = result.idToken,
				accessToken = result.accessToken,
				tokenType = result.tokenType,
				refreshToken = result.refreshToken,
				expiresIn = result.expiresIn
		)
	}

	override fun executeRequest(params: Map<String, String>, baseHeaders: Map<String, String>): AuthInfo {
		return api.authByOtp(params, baseHeaders)
	}
}
