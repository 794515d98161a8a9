package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.tnt_premier.features.account.businesslayer.objects.AuthInfoModel
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.auth.CheckNumberResponse
import gpm.tnt_premier.objects.account.auth.OtpRequest
import gpm.tnt_premier.objects.account.auth.SmsRequestResponse
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.exceptions.GidException
import ru.ralveto.sdk.lite.authOtp
import ru.ralveto.sdk.lite.checkPhone
import ru.ralveto.sdk.lite.checkScore
import ru.ralveto.sdk.lite.signIn
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.OpenAuthToken
import valvovia.RequestSmsWithCaptcha
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Sign-in through the GID SDK: the phone check, the captcha score and the SMS code go to GID, and
 * the GID tokens it hands out are exchanged for the app's own session at the account server
 * ([api] oauth2auth). GID errors reach the callers as the app's [ApiException].
 */
class GidAccountProvider : AbstractAccountProvider() {

    override fun checkPhone(phone: String, callback: (CheckNumberResponse?, Throwable?) -> Unit) {
        execute(callback) {
            @Suppress("DEPRECATION")
            val info = awaitGid { onResult -> GidSdk.checkPhone(phone, onResult) }
            CheckNumberResponse(
                CheckNumberResponse.Result(
                    acceptTargeting = info.acceptTargeting,
                    deleted = info.deleted,
                    hasPassword = info.hasPassword,
                    hasResetPassword = info.hasResetPassword,
                    inactive = info.inactive,
                    success = info.success,
                    tos = info.tos,
                )
            )
        }
    }

    /** Asks for a captcha first when GID wants one; otherwise the code is sent at once. */
    override fun smsRequest(phone: String, callback: (SmsRequestResponse?, Throwable?) -> Unit) {
        execute(callback) { RequestSmsWithCaptcha(this@GidAccountProvider, phone).invoke() }
    }

    /** The code is checked by GID; the account it signs in is then exchanged for the app's session. */
    override fun checkOtp(phone: String, otp: String, otpSid: String, callback: (OtpRequest.Response?, Throwable?) -> Unit) {
        execute(callback) {
            val token = authOtpGid(phone, otp, otpSid).token
            authorize(authInfo(token))
        }
    }

    /** The captcha GID asks for before it sends a code to [phone]; an empty id means none. */
    suspend fun checkScoreGid(phone: String): CaptchaInfo =
        awaitGid { onResult -> GidSdk.checkScore(phone, onResult) }

    /** Has GID send the code by SMS, with no captcha. */
    suspend fun signInOtpGid(phone: String): SmsRequestResponse {
        val signInOtpInfo = awaitGid { onResult -> GidSdk.signIn(phone, "", "", onResult) }
        val response = SmsRequestResponse(SmsRequestResponse.Result(signInOtpInfo.waitSeconds))
        response.otpSid = signInOtpInfo.otpSid
        return response
    }

    /** Signs in with the tokens of a GID SSO (public) authorization. */
    suspend fun checkOtpGidPublic(accessToken: String, tokenType: String, refreshToken: String): OtpRequest.Response? =
        authorize(authInfo(accessToken = accessToken, tokenType = tokenType, refreshToken = refreshToken))

    private suspend fun authOtpGid(phone: String, otp: String, otpSid: String): GidAccount =
        awaitGid { onResult -> GidSdk.authOtp(phone, otp, otpSid, callback = onResult) }

    /**
     * Resumes with what a GID SDK call hands its callback; no value fails with the call's error as
     * the app's error.
     */
    private suspend fun <T : Any> awaitGid(call: (callback: (T?, Throwable?) -> Unit) -> Unit): T =
        suspendCoroutine { continuation ->
            call { value, error ->
                if (value == null) {
                    continuation.resumeWithException(convertToPremierError(error))
                } else {
                    continuation.resume(value)
                }
            }
        }

    private fun authInfo(token: OpenAuthToken) = authInfo(
        accessToken = token.accessToken,
        tokenType = token.tokenType,
        refreshToken = token.refreshToken,
        expiresIn = token.expiresIn,
        idToken = token.idToken,
    )

    /** The GID tokens with this device's description, as the account server takes them. */
    private fun authInfo(
        accessToken: String,
        tokenType: String,
        refreshToken: String,
        expiresIn: Long? = null,
        idToken: String? = null,
    ) = AuthInfoModel(
        accessToken = accessToken,
        expiresIn = expiresIn,
        idToken = idToken,
        refreshToken = refreshToken,
        tokenType = tokenType,
        os = networkData.osName(),
        osVersion = networkData.osVersion(),
        deviceModel = networkData.deviceModel(),
        deviceName = networkData.deviceName(),
    )

    /**
     * Exchanges GID tokens for the app's session. As with [AccountProvider], a profile in the
     * answer becomes the current one and the old profile config is dropped.
     */
    private suspend fun authorize(authInfo: AuthInfoModel): OtpRequest.Response? {
        val response = api.oauth2auth(authInfo).result
        response?.result?.device?.profile?.let {
            cache.put(CURRENT_PROFILE, listOf(it))
            cache.remove(CURRENT_PROFILE_CONFIG)
        }
        return response
    }

    /**
     * A GID error becomes an [ApiException] with GID's status code and its localized text (its
     * description when there is none); a missing error counts as an unhandled one.
     */
    private fun convertToPremierError(error: Throwable?): Throwable = when (error) {
        is GidException -> ApiException(error.statusCode, error.localizedDescription.ifEmpty { error.errorDescription })
        null -> ApiException(ApiException.ERROR_CODE_UNHANDLED, "")
        else -> error
    }
}
