/*
 * Applies a config message from JS. It stores the params in remoteConfig, reports to the launch
 * state whether segments may be requested, and replies synchronously with EmptyJson.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.RemoteConfig
import com.dorsaren.core.webview.WebViewLaunchState
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams

internal class ConfigHandler(
	private val readyState: WebViewLaunchState,
	private val remoteConfig: RemoteConfig
) : BaseHandler<ConfigMessageParams>(ConfigMessageParams::class) {

	override suspend fun doHandle(
		method: String,
		requestId: String,
		params: ConfigMessageParams
	): HandlerResult? {
		remoteConfig.update(params)
		// Runs after update so that canRequestSegments reflects the values just received.
		readyState.onConfigReceived(remoteConfig.canRequestSegments)
		return syncResult(requestId, EmptyJson)
	}
}
