/*
 * Asks the server to refresh an existing captcha and returns the new CaptchaInfo. The body carries
 * the captcha id and the current client-config state, and the device type goes in the header named
 * by X_GID_DEVICE_TYPE.
 */
package ru.ralveto.sdk.lite.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidClientConfig

internal class CaptchaRefreshRequest(private val captchaId: String) :
    AbstractRequest<CaptchaInfo>() {
    companion object {
        const val X_GID_DEVICE_TYPE = "x-gid-device-type"
    }

    private val api: IGidApi by lazy {
        GidServiceLocator
            .inject(IGidApi::class.java)
    }

    /**
     * Because this is a getter, state is read from GidClientConfigProvider on every execute rather
     * than captured once.
     */
    private val clientConfig: GidClientConfig get() = GidClientConfigProvider.clientConfig

    override fun execute(): CaptchaInfo {
        val params = mapOf(
            "captcha_id" to captchaId,
            "state" to clientConfig.state,
        )
        val headers = mapOf(X_GID_DEVICE_TYPE to config.deviceType)
        return api.requestCaptchaRefresh(params, headers)
    }
}
