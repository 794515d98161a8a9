/*
 * Extension functions on GidSdk run the lite phone and QR sign-in flows. Each one wraps a request
 * object in GidSdk's execute or config call and answers through a callback that takes a nullable
 * result and a nullable error. The phone path goes checkScore or score to get a captcha, then
 * signIn to send the captcha answer and receive an OTP, then authOtp to trade the code for a
 * GidAccount. The QR path goes createQrUrl, then qrAuthStatus polls until a code arrives and
 * exchanges it through authCode. The top-level qrStatusJob and the isActiveQRStatusRequest flag
 * are shared between qrAuthStatus and cancelQrFlow.
 */
package ru.ralveto.sdk.lite

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.KfpManager
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.trackers.TrackEventManager
import ru.ralveto.sdk.exceptions.GidException
import ru.ralveto.sdk.lite.businesslayer.BackendAuthOtpRequest
import ru.ralveto.sdk.lite.businesslayer.CaptchaRefreshRequest
import ru.ralveto.sdk.lite.businesslayer.CheckPhoneRequest
import ru.ralveto.sdk.lite.businesslayer.CreateCaptchaIntentRequest
import ru.ralveto.sdk.lite.businesslayer.GidAuthOtpRequest
import ru.ralveto.sdk.lite.businesslayer.LoginOtpRequest
import ru.ralveto.sdk.lite.businesslayer.QRLinkRequest
import ru.ralveto.sdk.lite.businesslayer.QRStatusRequest
import ru.ralveto.sdk.lite.businesslayer.RegistrationOtpRequest
import ru.ralveto.sdk.lite.businesslayer.ScoreRequest
import ru.ralveto.sdk.lite.businesslayer.SignInRequest
import ru.ralveto.sdk.lite.datalayer.GidSmsVerificationController
import ru.ralveto.sdk.lite.objects.KfpDeviceInfo
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidClientConfig.EventType.ERROR_CAPTCHA_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.ERROR_EXPIRED_QR_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.ERROR_GET_TOKEN_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.ERROR_GET_TOKEN_QR_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.ERROR_OTP_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.ERROR_SCORE_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.ERROR_SIGN_IN_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.INIT_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.INIT_QR_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.OTP_LITE
import ru.ralveto.sdk.objects.GidClientConfig.EventType.TOKEN_LITE
import ru.ralveto.sdk.objects.LoginOtpInfo
import ru.ralveto.sdk.objects.PhoneInfo
import ru.ralveto.sdk.objects.QrInfo
import ru.ralveto.sdk.objects.RegistrationOtpInfo
import ru.ralveto.sdk.objects.SignInOtpInfo

fun GidSdk.checkScore(phone: String, callback: (CaptchaInfo?, Throwable?) -> Unit) {
    // The config is fetched first, and a config error goes straight to the callback, so score
    // never runs in that case.
    config { config, error ->
        if (error != null) {
            callback(null, error)
        } else {
            // A null config falls back to a default GidClientConfig so enableKfp still gets a
            // flag. Its callback is ignored, and score starts without waiting for it.
            enableKfp((config ?: GidClientConfig()).enableKfp) { _, _ -> }
            this.score(phone, callback)
        }
    }
}

fun GidSdk.createCaptchaIntent(
    packageName: String,
    phone: String,
    captchaId: String,
    captchaImage: String
): Intent {
    // The intent is built synchronously from the four strings, with no network call and no
    // tracking event.
    return CreateCaptchaIntentRequest(
        packageName,
        phone,
        captchaId,
        captchaImage
    ).execute()
}

fun GidSdk.createQrUrl(
    clientId: String? = null,
    queryParams: Map<String, String>? = null,
    callback: (QrInfo?, Throwable?) -> Unit
) {
    config(clientId) { config, error ->
        if (error != null) {
            callback(null, error)
        } else {
            // Falls back to the provider's stored config when none is returned. qrAuthStatus later
            // reads the provider's state for authCode.
            val clientConfig = config ?: GidClientConfigProvider.clientConfig
            enableKfp(clientConfig.enableKfp) { _, _ -> }
            execute(QRLinkRequest(clientConfig.state)) { qrInfo, qrError ->
                if (qrInfo != null) {
                    val uri = Uri.parse(qrInfo.qrUrl)
                    // The quuid is read from the server URL before any extra parameters are added.
                    // If the parameter is missing, it is tracked as an empty string.
                    TrackEventManager.trackEvent(eventType = INIT_QR_LITE, quuid = uri.getQueryParameter("quuid").orEmpty())

                    // Caller parameters are appended, not replaced. For example, "...?quuid=q1"
                    // with mapOf("src" to "app") becomes "...?quuid=q1&src=app", and expires is
                    // copied unchanged.
                    val newQrInfo = if (queryParams != null) {
                        QrInfo(
                            uri.buildUpon()
                                .apply {
                                    queryParams.forEach {
                                        this.appendQueryParameter(it.key, it.value)
                                    }
                                }
                                .toString(),
                            qrInfo.expires
                        )
                    } else qrInfo

                    callback(newQrInfo, null)
                } else callback(null, qrError)
            }
        }
    }
}

/**
 * Top-level, so it is shared by every GidSdk receiver. It holds the latest polling coroutine so
 * that the next qrAuthStatus call can cancel it.
 */
private var qrStatusJob: Job? = null

fun GidSdk.qrAuthStatus(
    clientId: String? = null,
    callback: (account: GidAccount?, error: Throwable?) -> Unit
) {
    // Polls once per second on the IO dispatcher until isActiveQRStatusRequest is false. A second
    // call cancels the previous loop, and cancelQrFlow stops the running loop at its next check.
    qrStatusJob?.cancel()
    qrStatusJob = CoroutineScope(Dispatchers.IO).launch {
        isActiveQRStatusRequest = true
        while (isActiveQRStatusRequest && isActive) {
            execute(QRStatusRequest()) { code, error ->
                if (!isActive) return@execute
                // Any status error stops polling and is passed to the caller. Only a GidException
                // whose error is QR_EXPIRED also records the expired-QR event.
                if (error != null) {
                    if ((error as? GidException)?.error == GidException.QR_EXPIRED) {
                        TrackEventManager.trackEvent(
                            eventType = ERROR_EXPIRED_QR_LITE,
                            error = error.toString()
                        )
                    }
                    cancelQrFlow()
                    callback(null, error)
                }
                // A non-blank code means the QR login was confirmed. It is exchanged with authType
                // "qr_code", and polling is stopped right after authCode is started, not after it
                // returns.
                if (!code.isNullOrBlank()) {
                    authCode(
                        code = code,
                        state = GidClientConfigProvider.clientConfig.state,
                        clientId = clientId,
                        authType = "qr_code"
                    ) { account, error2 ->
                        if (error2 != null) {
                            TrackEventManager.trackEvent(
                                eventType = ERROR_GET_TOKEN_QR_LITE,
                                error = error2.toString()
                            )
                        }
                        callback(account, error2)
                    }

                    cancelQrFlow()
                }
            }

            // The loop checks isActiveQRStatusRequest again only after this pause, so cancelQrFlow
            // takes effect at the next check, up to a second later.
            delay(1000)
        }
    }
}

/**
 * Метод для отмены запроса статуса авторизации по QR-коду.
 */
fun GidSdk.cancelQrFlow() {
    isActiveQRStatusRequest = false
}

fun GidSdk.refreshCaptcha(
    captchaId: String,
    callback: (CaptchaInfo?, Throwable?) -> Unit
) {
    // Passes the caller's callback straight through, with no tracking event.
    execute(CaptchaRefreshRequest(captchaId), callback)
}

@Deprecated(
    message = "Use authentication flow v1 instead",
    replaceWith = ReplaceWith(""),
    level = DeprecationLevel.WARNING
)
fun GidSdk.checkPhone(
    phone: String,
    callback: (PhoneInfo?, Throwable?) -> Unit
) {
    // Thin wrapper with no tracking. The callback receives the request's result unchanged.
    execute(CheckPhoneRequest(phone), callback)
}

@Deprecated(
    message = "Use authentication flow v1 instead",
    replaceWith = ReplaceWith("signIn()"),
    level = DeprecationLevel.WARNING
)
fun GidSdk.requestLoginOtp(
    phone: String,
    callback: (LoginOtpInfo?, Throwable?) -> Unit
) {
    // Thin wrapper with no tracking, like checkPhone.
    execute(LoginOtpRequest(phone), callback)
}

@Deprecated(
    message = "Use authentication flow v1 instead",
    replaceWith = ReplaceWith("signIn()"),
    level = DeprecationLevel.WARNING
)
fun GidSdk.requestRegisterOtp(
    phone: String,
    callback: (RegistrationOtpInfo?, Throwable?) -> Unit
) {
    // Thin wrapper with no tracking, like checkPhone.
    execute(RegistrationOtpRequest(phone), callback)
}

fun GidSdk.score(
    accountName: String,
    callback: (CaptchaInfo?, Throwable?) -> Unit
) {
    TrackEventManager.trackEvent(eventType = INIT_LITE)
    execute(ScoreRequest(accountName)) { captchaInfo, throwable2 ->
        val captchaId = captchaInfo?.captchaId
        val captchaImageBase64 = captchaInfo?.captchaImageBase64
        // A result counts as a success only when both captchaId and captchaImageBase64 are
        // non-empty. Otherwise the error event is recorded and the raw pair is returned, which can
        // be a null captcha with a null error.
        if (captchaInfo == null || captchaId.isNullOrEmpty() || captchaImageBase64.isNullOrEmpty()) {
            TrackEventManager.trackEvent(
                eventType = ERROR_SCORE_LITE,
                error = throwable2?.message ?: "Unknown exception"
            )
            callback(captchaInfo, throwable2)
        } else {
            // On success, branding for the current state is loaded before the callback runs.
            // Branding's own result and error are discarded, and the score result is always
            // delivered.
            branding(
                GidClientConfigProvider.clientConfig.state
            ) { _, _ ->
                callback(captchaInfo, throwable2)
            }
        }
    }
}

/**
 * Метод для авторизации по коду подтверждения, полученному из SMS
 * @param phone - номер телефона
 * @param otp - код подтверждения, полученный из SMS
 * @param otpSid - идентификатор сессии, для корректной обработки запроса
 * @param screenName - название экрана, передаваемое в событие успешной авторизации
 */
fun GidSdk.authOtp(
    phone: String,
    otp: String,
    otpSid: String,
    screenName: String = "",
    callback: (GidAccount?, Throwable?) -> Unit,
) {
    // Wraps the caller's callback so an event is recorded before forwarding. An INVALID_OTP_CODE
    // errorsCode is tracked as an OTP error, and any other failure, including a non-GidException,
    // is tracked as a token error.
    val result: (GidAccount?, Throwable?) -> Unit = { account, error ->
        if (account != null) {
            TrackEventManager.trackEvent(eventType = TOKEN_LITE, screenName = screenName)
        } else {
            TrackEventManager.trackEvent(
                eventType = when ((error as? GidException)?.errorsCode) {
                    GidException.INVALID_OTP_CODE -> ERROR_OTP_LITE
                    else -> ERROR_GET_TOKEN_LITE
                },
                error = error?.message ?: "Unknown exception"
            )
        }
        callback(account, error)
    }
    // useBackend picks the backend endpoint or the direct request. Both receive the same arguments
    // and the same wrapped callback.
    if (useBackend) {
        execute(BackendAuthOtpRequest(phone, otp, otpSid), result)
    } else {
        execute(GidAuthOtpRequest(phone, otp, otpSid), result)
    }
}

fun GidSdk.signIn(
    phone: String,
    captchaId: String,
    captchaKey: String,
    callback: (SignInOtpInfo?, Throwable?) -> Unit
) {
    // A non-null result records OTP_LITE. A failure whose errorsCode is CAPTCHA_IS_NOT_CORRECT is
    // tracked as a captcha error, and every other failure as a sign-in error.
    execute(SignInRequest(phone, captchaId, captchaKey)) { result, error ->
        if (result != null) {
            TrackEventManager.trackEvent(eventType = OTP_LITE)
        } else {
            TrackEventManager.trackEvent(
                eventType = when ((error as? GidException)?.errorsCode) {
                    GidException.CAPTCHA_IS_NOT_CORRECT -> ERROR_CAPTCHA_LITE
                    else -> ERROR_SIGN_IN_LITE
                },
                error = error?.message ?: "Unknown exception"
            )
        }
        callback(result, error)
    }
}

internal fun GidSdk.getDeviceInfo(): KfpDeviceInfo {
    // When KfpManager reports "not-initialized", both device and vn are set to "not-initialized".
    // The library version is queried only once a real tag exists.
    val deviceId = KfpManager.getDeviceTag().takeIf { it != "not-initialized" } ?: "not-initialized"
    val version = if (deviceId != "not-initialized") KfpManager.getLibraryVersion() else "not-initialized"

    return KfpDeviceInfo(
        device = deviceId,
        vn = version,
        os = "android"
    )
}

/**
 * Returns KfpManager's tag as is, unlike getDeviceInfo, which also checks initialization.
 */
fun GidSdk.getDeviceTag(): String {
    return KfpManager.getDeviceTag()
}

internal fun GidSdk.getSmsVerificationController(activity: AppCompatActivity): GidSmsVerificationController {
    // Creates a new controller bound to the given activity on each call; nothing is cached.
    return GidSmsVerificationController(activity)
}

fun GidSdk.getVersion(): String {
    // A fixed string, not read from build metadata.
    return "5.6.2"
}
