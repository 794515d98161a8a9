/*
 * Internal contract for the platform calls. Each method takes a map of request parameters, many
 * also take a map of headers, and each returns a result object for login or registration codes,
 * sign-in, captcha, QR login, phone checks, consent scopes, branding or client configuration.
 * Every method declares IOException and JSONException, so callers must expect both I/O and JSON
 * parsing failures. Consent details, branding and config each come in a public and a non-public
 * variant with the same parameters.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException

import org.json.JSONException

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

internal interface IGidApi {
    @Throws(IOException::class, JSONException::class)
    fun requestLoginOtp(
        params: Map<String, String>,
        headers: Map<String, String>
    ): LoginOtpInfo

    @Throws(IOException::class, JSONException::class)
    fun requestRegistrationOtp(
        params: Map<String, String>,
        headers: Map<String, String>
    ): RegistrationOtpInfo

    @Throws(IOException::class, JSONException::class)
    fun requestSignIn(
        params: Map<String, String>,
        headers: Map<String, String>
    ): SignInOtpInfo

    /**
     * Takes only the access token, with no parameter or header maps, and has the same signature as
     * IBackendApi.requestUserInfo.
     */
    @Throws(IOException::class, JSONException::class)
    fun requestUserInfo(
        accessToken: String
    ): UserInfo

    @Throws(IOException::class, JSONException::class)
    fun requestCaptchaRefresh(
        params: Map<String, String>,
        headers: Map<String, String>
    ): CaptchaInfo

    @Throws(IOException::class, JSONException::class)
    fun requestQRLink(
        params: Map<String, String>,
        headers: Map<String, String>
    ): QrInfo

    @Throws(IOException::class, JSONException::class)
    fun checkPhone(
        params: Map<String, String>
    ): PhoneInfo

    /**
     * This is the only call here that returns a plain String instead of a result object.
     */
    @Throws(IOException::class, JSONException::class)
    fun requestQRAuthStatus(
        params: Map<String, String>,
        headers: Map<String, String>
    ): String

    /**
     * Returns CaptchaInfo, the same type as requestCaptchaRefresh.
     */
    @Throws(IOException::class, JSONException::class)
    fun requestScore(
        params: Map<String, String>,
        headers: Map<String, String>
    ): CaptchaInfo

    @Throws(IOException::class, JSONException::class)
    fun requestConsentDetails(
        params: Map<String, String>
    ): GidConsentScopes

    @Throws(IOException::class, JSONException::class)
    fun requestPublicConsentDetails(
        params: Map<String, String>
    ): GidConsentScopes

    @Throws(IOException::class, JSONException::class)
    fun requestPublicBranding(
        params: Map<String, String>
    ): Branding

    @Throws(IOException::class, JSONException::class)
    fun requestBranding(
        params: Map<String, String>
    ): Branding

    @Throws(IOException::class, JSONException::class)
    fun publicConfig(params: Map<String, String>): GidClientConfig

    @Throws(IOException::class, JSONException::class)
    fun config(params: Map<String, String>): GidClientConfig
}
