/*
 * Requests a score before sign-in by sending the normalized phone, the current client state, the
 * device tag and fixed step, version and platform values, and returns the result as CaptchaInfo.
 */
package ru.ralveto.sdk.lite.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.lite.datalayer.deviceTag
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidClientConfig

internal class ScoreRequest(private val phone: String) :
	AbstractSignedRequest<CaptchaInfo>() {

	private val api by lazy { GidServiceLocator.inject(IGidApi::class.java) }

	/**
	 * This is a getter, so the state is read again from the provider on every execute call instead
	 * of being fixed at construction.
	 */
	private val clientConfig: GidClientConfig get() = GidClientConfigProvider.clientConfig

	@Throws(IOException::class, JSONException::class)
	override fun execute(baseHeaders: Map<String, String>): CaptchaInfo {
		return api.requestScore(
			mapOf(
				"phone" to GidUtils.clearPhone(phone),
				"state" to clientConfig.state,
				"step" to "MOBILELITE_SIGN_IN",
				"device_tag" to storage.deviceTag(),
				"vn" to "5.6.2",
				"os" to "android"
			),
			baseHeaders
		)
	}
}
