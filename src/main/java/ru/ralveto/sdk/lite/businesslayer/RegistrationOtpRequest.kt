/*
 * Requests a registration OTP for a phone number: execute calls cipher.encrypt(), then posts the
 * normalized phone, the cipher's challenge and method, stored app and device ids, the client id
 * and API version, and returns the parsed RegistrationOtpInfo.
 */
package ru.ralveto.sdk.lite.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.lite.datalayer.deviceTag
import ru.ralveto.sdk.objects.RegistrationOtpInfo

internal class RegistrationOtpRequest(private val phone: String) :
	AbstractSignedRequest<RegistrationOtpInfo>() {

	private val cipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }

	private val api by lazy { GidServiceLocator.inject(IGidApi::class.java) }

	@Throws(IOException::class, JSONException::class)
	override fun execute(baseHeaders: Map<String, String>): RegistrationOtpInfo {
		// This must come first because challenge() and method() are read only afterwards, when the
		// argument map is built.
		cipher.encrypt()

		return api.requestRegistrationOtp(
			mapOf(
				"phone" to GidUtils.clearPhone(phone),
				"code_challenge" to cipher.challenge(),
				"code_challenge_method" to cipher.method(),
				"app_id" to storage.appId(),
				"device_id" to storage.deviceId(),
				"client_id" to config.clientId,
				"v" to GidDictionary.apiVersion,
				"cid" to storage.deviceTag()
			),
			baseHeaders
		)
	}
}
