/*
 * Asks the API to refresh a captcha for a given captcha id. Unlike the signed requests, it sends
 * only the device type header, with no nonce, timestamp or hash. The state from the current client
 * config travels alongside the id.
 */
package ru.ralveto.sdk.anchor.businesslayer

import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.CaptchaInfo
import java.io.IOException

class CaptchaRefreshRequest(private val captchaId: String) :
    AbstractRequest<CaptchaInfo>() {

    private val gidApi: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    companion object {
        const val X_GID_DEVICE_TYPE = "x-gid-device-type"
    }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): CaptchaInfo {
        val params = mapOf(
                "captcha_id" to captchaId,
                "state" to GidClientConfigProvider.clientConfig.state
        )
        val headers = mapOf(
                X_GID_DEVICE_TYPE to config.deviceType
        )
        return gidApi.requestCaptchaRefresh(params, headers)
    }
}
