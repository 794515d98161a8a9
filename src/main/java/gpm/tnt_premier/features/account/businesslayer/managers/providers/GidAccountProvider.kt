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
            val info = suspendCoroutine { continuation ->
                @Suppress("DEPRECATION")
                GidSdk.checkPhone(phone) { info, error ->
                    if (info == null) {
                        continuation.resumeWithException(convertToPremierError(error))
                    } else {
                        continuation.resume(info)
                    }
                }
            }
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
    suspend fun checkScoreGid(phone: String): CaptchaInfo = suspendCoroutine { continuation ->
        GidSdk.checkScore(phone) { captchaInfo, error ->
            if (captchaInfo == null) {
                continuation.resumeWithException(convertToPremierError(error))
            } else {
                continuation.resume(captchaInfo)
            }
        }
    }

    /** Has GID send the code by SMS, with no captcha. */
    suspend fun signInOtpGid(phone: String): SmsRequestResponse = suspendCoroutine { continuation ->
        GidSdk.signIn(phone, "", "") { signInOtpInfo, error ->
            if (signInOtpInfo == null) {
                continuation.resumeWithException(convertToPremierError(error))
            } else {
                val response = SmsRequestResponse(SmsRequestResponse.Result(signInOtpInfo.waitSeconds))
                response.otpSid = signInOtpInfo.otpSid
                continuation.resume(response)
            }
        }
    }

    /** Signs in with the tokens of a GID SSO (public) authorization. */
    suspend fun checkOtpGidPublic(accessToken: String, tokenType: String, refreshToken: String): OtpRequest.Response? =
        authorize(
            AuthInfoModel(
                accessToken = accessToken,
                refreshToken = refreshToken,
                tokenType = tokenType,
                os = networkData.osName(),
                osVersion = networkData.osVersion(),
                deviceModel = networkData.deviceModel(),
                deviceName = networkData.deviceName(),
            )
        )

    private suspend fun authOtpGid(phone: String, otp: String, otpSid: String): GidAccount =
        suspendCoroutine { continuation ->
            GidSdk.authOtp(phone, otp, otpSid) { account, error ->
                if (account == null) {
                    continuation.resumeWithException(convertToPremierError(error))
                } else {
                    continuation.resume(account)
                }
            }
        }

    private fun authInfo(token: OpenAuthToken) = AuthInfoModel(
        accessToken = token.accessToken,
        expiresIn = token.expiresIn,
        idToken = token.idToken,
        refreshToken = token.refreshToken,
        tokenType = token.tokenType,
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
