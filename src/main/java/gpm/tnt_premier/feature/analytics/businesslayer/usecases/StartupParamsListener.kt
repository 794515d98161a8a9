/*
 * Adapts AppMetrica's startup-parameters callback to a plain Kotlin function taking the UUID and
 * device ID hash; a null result and request errors never reach that function.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.usecases

import io.appmetrica.analytics.StartupParamsCallback

internal class StartupParamsListener(
    private val callback: (uuid: String, appID: String) -> Unit
) : StartupParamsCallback {

    override fun onReceive(result: StartupParamsCallback.Result?) {
        result ?: return
        // Missing values become empty strings, so the callback always receives non-null arguments.
        val uuid = result.uuid ?: ""
        val hashAppID = result.deviceIdHash ?: ""
        callback(uuid, hashAppID)
    }

    override fun onRequestError(
        reason: StartupParamsCallback.Reason,
        result: StartupParamsCallback.Result?
    ) {
        // Request errors are ignored.
    }
}
