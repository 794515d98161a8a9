/*
 * Requests a login OTP for a phone number. execute first calls cipher.encrypt, then builds the
 * parameters: the cleared phone, the cipher's code challenge and method, app and device ids,
 * client id and a fixed version. It sends them with the headers it receives to requestLoginOtp.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.LoginOtpInfo

class LoginOtpRequest(val phone:String) : AbstractSignedRequest<LoginOtpInfo>() {

	val cipher: GidCipher by lazy { GidServiceLocator.inject<GidCipher>(GidCipher::class.java) }
	val config: GidConfig by lazy { GidServiceLocator.inject<GidConfig>(GidConfig::class.java) }
	val api: IGidApi by lazy { GidServiceLocator.inject<IGidApi>(IGidApi::class.java) }

	override fun execute(baseHeaders: Map<String, String>): LoginOtpInfo {

		// Runs before the map is built, so challenge() and method() are read only after it.
		cipher.encrypt()

		val params = mapOf<String, String>(
				"phone" to GidDictionary.clearPhone(phone),
				"code_challenge" to cipher.challenge(),
				"code_challenge_method" to cipher.method(),
				"app_id" to storage.appId(),
				"device_id" to storage.deviceId(),
				"client_id" to config.clientId,
				"v" to "0.2"
		)

		return api.requestLoginOtp(params, baseHeaders)
	}
}
