/*
 * Polls the QR authorization status by sending the current client state and device tag with the
 * caller's base headers, and returns the raw string response.
 */
package ru.ralveto.sdk.lite.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.lite.datalayer.deviceTag
import ru.ralveto.sdk.objects.GidClientConfig

internal class QRStatusRequest : AbstractSignedRequest<String>() {

	private val api by lazy { GidServiceLocator.inject(IGidApi::class.java) }

	private val clientConfig: GidClientConfig get() = GidClientConfigProvider.clientConfig

	@Throws(IOException::class, JSONException::class)
	override fun execute(baseHeaders: Map<String, String>): String {
		return api.requestQRAuthStatus(
			mapOf(
				"state" to clientConfig.state,
				"device_tag" to storage.deviceTag().ifEmpty { "not-initialized" }
			),
			baseHeaders
		)
	}
}
