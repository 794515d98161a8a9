package ru.ralveto.sdk.datalayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.objects.Branding
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConsentScopes
import ru.ralveto.sdk.objects.LoginOtpInfo
import ru.ralveto.sdk.objects.PhoneInfo
import ru.ralveto.sdk.objects.QrInfo
import ru.ralveto.sdk.objects.RegistrationOtpInfo
import ru.ralveto.sdk.objects.SignInOtpInfo
import ru.ralveto.sdk.objects.UserInfo

/**
 * Default implementation of [IGidApi]: the GID server at config.baseUrl, each request on the path
 * that the [IPathProvider] gives for its [GidPath]. Calls with headers post their params as a JSON
 * body; calls with params only send them as the URL query of a GET.
 */
open class GidApi : AbstractApi(), IGidApi {

    private val pathProvider: IPathProvider by lazy { GidServiceLocator.inject(IPathProvider::class.java) }

    override fun baseUrl(): String = config.baseUrl

    @Throws(IOException::class, JSONException::class)
    override fun requestLoginOtp(params: Map<String, String>, headers: Map<String, String>): LoginOtpInfo =
        factory.createOtpInfo(postJson(GidPath.REQUEST_SEND_OTP_PASSWORD, params, headers))

    @Throws(IOException::class, JSONException::class)
    override fun requestRegistrationOtp(params: Map<String, String>, headers: Map<String, String>): RegistrationOtpInfo =
        factory.createRegisterInfo(postJson(GidPath.REQUEST_REGISTER, params, headers))

    @Throws(IOException::class, JSONException::class)
    override fun requestSignIn(params: Map<String, String>, headers: Map<String, String>): SignInOtpInfo =
        factory.createSignInOtpInfo(postJson(GidPath.REQUEST_SIGN_IN, params, headers))

    @Throws(IOException::class, JSONException::class)
    override fun requestUserInfo(accessToken: String): UserInfo {
        val connection = createConnection(pathProvider.getPath(GidPath.REQUEST_USER_INFO))
        addHeaders(connection, createAuthenticatedHeadersUserInfo(accessToken))
        checkResponse(connection)
        return factory.createUserInfo(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun requestCaptchaRefresh(params: Map<String, String>, headers: Map<String, String>): CaptchaInfo =
        factory.createCaptchaInfo(postJson(GidPath.REQUEST_CAPTCHA_REFRESH, params, headers))

    /**
     * The QR link's expiry comes in the response headers, so they are read along with the body.
     */
    @Throws(IOException::class, JSONException::class)
    override fun requestQRLink(params: Map<String, String>, headers: Map<String, String>): QrInfo {
        val connection = createConnection(pathProvider.getPath(GidPath.REQUEST_QR_LINK))
        addHeaders(connection, headers)
        post(connection, APPLICATION_JSON, factory.toJsonString(params))
        checkResponse(connection)
        return factory.createQrInfo(downloadBody(connection.inputStream), downloadHeaders(connection))
    }

    @Throws(IOException::class, JSONException::class)
    override fun checkPhone(params: Map<String, String>): PhoneInfo =
        factory.createPhoneInfo(get(GidPath.REQUEST_CHECK_PHONE, params))

    @Throws(IOException::class, JSONException::class)
    override fun requestQRAuthStatus(params: Map<String, String>, headers: Map<String, String>): String =
        factory.createQrStatus(postJson(GidPath.REQUEST_QR_AUTH_STATUS, params, headers))

    @Throws(IOException::class, JSONException::class)
    override fun requestScore(params: Map<String, String>, headers: Map<String, String>): CaptchaInfo =
        factory.createCaptchaInfo(postJson(GidPath.REQUEST_SCORE, params, headers))

    @Throws(IOException::class, JSONException::class)
    override fun requestConsentDetails(params: Map<String, String>): GidConsentScopes =
        factory.createConsentInfo(get(GidPath.REQUEST_CONSENTS, params))

    @Throws(IOException::class, JSONException::class)
    override fun requestPublicConsentDetails(params: Map<String, String>): GidConsentScopes =
        factory.createConsentInfo(get(GidPath.REQUEST_PUBLIC_CONSENTS, params))

    @Throws(IOException::class, JSONException::class)
    override fun requestPublicBranding(params: Map<String, String>): Branding =
        factory.createBrandingInfo(get(GidPath.REQUEST_PUBLIC_BRANDING, params))

    @Throws(IOException::class, JSONException::class)
    override fun requestBranding(params: Map<String, String>): Branding =
        factory.createBrandingInfo(get(GidPath.REQUEST_BRANDING, params))

    @Throws(IOException::class, JSONException::class)
    override fun publicConfig(params: Map<String, String>): GidClientConfig =
        factory.createGidPublicClientConfig(get(GidPath.REQUEST_PUBLIC_CONFIG, params))

    @Throws(IOException::class, JSONException::class)
    override fun config(params: Map<String, String>): GidClientConfig =
        factory.createGidClientConfig(get(GidPath.REQUEST_CONFIG, params))

    // The status is checked before the body is read, so a failed request throws instead of parsing.
    private fun postJson(path: GidPath, params: Map<String, String>, headers: Map<String, String>): String {
        val connection = createConnection(pathProvider.getPath(path))
        addHeaders(connection, headers)
        post(connection, APPLICATION_JSON, factory.toJsonString(params))
        checkResponse(connection)
        return downloadBody(connection.inputStream)
    }

    private fun get(path: GidPath, params: Map<String, String>): String {
        val connection = createConnection(pathProvider.getPath(path), params)
        checkResponse(connection)
        return downloadBody(connection.inputStream)
    }
}
