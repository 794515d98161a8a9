/*
 * Starts phone sign-in: execute calls cipher.encrypt(), builds a mutable map with the normalized
 * phone, code challenge, app id, device tag and client state, adds captcha fields when present,
 * and sends it for a SignInOtpInfo.
 */
package ru.ralveto.sdk.lite.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.lite.datalayer.deviceTag
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.SignInOtpInfo

internal class SignInRequest(
	private val phone: String,
	private val captchaId: String,
	private val captchaKey: String
) : AbstractSignedRequest<SignInOtpInfo>() {

	private val cipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }

	private val api by lazy { GidServiceLocator.inject(IGidApi::class.java) }

	private val clientConfig: GidClientConfig get() = GidClientConfigProvider.clientConfig

	@Throws(IOException::class, JSONException::class)
	override fun execute(baseHeaders: Map<String, String>): SignInOtpInfo {
		// This runs before the map is built, so challenge() below reads the value prepared here.
		cipher.encrypt()

		val args = mutableMapOf(
			"phone" to GidUtils.clearPhone(phone),
			"code_challenge" to cipher.challenge(),
			"app_id" to storage.appId(),
			"device_tag" to storage.deviceTag(),
			"state" to clientConfig.state
		)
		// Only captchaId is checked: a non-empty id adds both captcha fields even when captchaKey
		// is empty, and an empty id sends neither.
		if (captchaId.isNotEmpty()) {
			args.putAll(
				mapOf(
					"captcha_id" to captchaId,
					"captcha_key" to captchaKey
				)
			)
		}

		return api.requestSignIn(args, baseHeaders)
	}
}
