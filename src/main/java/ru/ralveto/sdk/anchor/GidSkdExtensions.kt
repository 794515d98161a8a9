/*
 * Extension functions that add the anchor module to GidSdk: device-tag info from KfpManager, setup
 * that registers the anchor factory, and thin wrappers that put each call's arguments into a
 * request object and pass it with the callback to execute. Most results arrive through the
 * callback, while the two intent builders and the SMS controller return theirs directly. The
 * device info depends on KfpManager's state, and authOtp's route depends on useBackend.
 */
package ru.ralveto.sdk.anchor

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.KfpManager
import ru.ralveto.sdk.anchor.businesslayer.BackendAuthOtpRequest
import ru.ralveto.sdk.anchor.businesslayer.CaptchaRefreshRequest
import ru.ralveto.sdk.anchor.businesslayer.CheckPhoneRequest
import ru.ralveto.sdk.anchor.businesslayer.CodeStateRequest
import ru.ralveto.sdk.anchor.businesslayer.CreateCaptchaIntentRequest
import ru.ralveto.sdk.anchor.businesslayer.CreateLightIntentRequest
import ru.ralveto.sdk.anchor.businesslayer.GidAuthOtpRequest
import ru.ralveto.sdk.anchor.businesslayer.LoginOtpRequest
import ru.ralveto.sdk.anchor.businesslayer.RegistrationOtpRequest
import ru.ralveto.sdk.anchor.businesslayer.ScoreRequest
import ru.ralveto.sdk.anchor.businesslayer.SignInRequest
import ru.ralveto.sdk.anchor.businesslayer.SyncAccountsRequest
import ru.ralveto.sdk.anchor.businesslayer.UserRequest
import ru.ralveto.sdk.anchor.datalayer.GidSmsVerificationController
import ru.ralveto.sdk.anchor.objects.KfpDeviceInfo
import ru.ralveto.sdk.anchor.businesslayer.AllAnchorUsersRequest
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.AppClientInfo
import ru.ralveto.sdk.objects.AuthParameters
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.GidUser
import ru.ralveto.sdk.objects.LoginOtpInfo
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.PhoneInfo
import ru.ralveto.sdk.objects.RegistrationOtpInfo
import ru.ralveto.sdk.objects.SignInOtpInfo

fun GidSdk.getDeviceTag(): String {
    return KfpManager.getDeviceTag()
}

fun GidSdk.getDeviceInfo(): KfpDeviceInfo {
    val deviceTag = KfpManager.getDeviceTag()
    // When the tag is the "not-initialized" marker, the library version is not queried and the
    // same marker is reported, so both device and vn read "not-initialized".
    val libVersion = if (deviceTag != "not-initialized") {
        KfpManager.getLibraryVersion()
    } else {
        "not-initialized"
    }

    return KfpDeviceInfo(
        device = deviceTag,
        vn = libVersion,
        os = "android"
    )
}

fun GidSdk.initialize(context: Context, gidConfig: GidConfig? = null, backendApiClass: Class<out IBackendApi>? = null) {
    // The anchor factory is set before initialization, so any service lookup made during
    // initialization already sees this factory. The lite API flag and the backend class go in
    // through the config; without a config the saved one is used.
    GidServiceLocator.addFactory(GidAnchorFactory())
    if (gidConfig != null) {
        // copy leaves the caller's config untouched and always forces enableLiteApi to true; a
        // non-null backendApiClass argument wins, and null keeps the class already in gidConfig.
        initialize(context, gidConfig.copy(enableLiteApi = true, backendApiClass = backendApiClass ?: gidConfig.backendApiClass))
    } else {
        initialize(context)
    }
}

val GidSdk.version: String
    get() = "5.5.0"

fun GidSdk.syncAccounts(callback: (success: Boolean?, error: Throwable?) -> Unit) {
    execute(SyncAccountsRequest(), callback)
}

fun GidSdk.allAnchorUsers(callback: (users: List<GidUser>?, error: Throwable?) -> Unit) {
    execute(AllAnchorUsersRequest(), callback)
}

fun GidSdk.user(username: String, callback: (user: GidUser?, error: Throwable?) -> Unit
) {
    execute(UserRequest(username), callback)
}

/**
 * At WARNING level callers still compile and only get a warning.
 */
@Deprecated("Use authentication flow v1 instead", replaceWith = ReplaceWith("signIn()"), level = DeprecationLevel.WARNING)
fun GidSdk.requestLoginOtp(phone: String, callback: (otp: LoginOtpInfo?, error: Throwable?) -> Unit
) {
    execute(LoginOtpRequest(phone), callback)
}

@Deprecated("Use authentication flow v1 instead", replaceWith = ReplaceWith("signIn()"), level = DeprecationLevel.WARNING)
fun GidSdk.requestRegisterOtp(phone: String, callback: (otp: RegistrationOtpInfo?, error: Throwable?) -> Unit
) {
    execute(RegistrationOtpRequest(phone), callback)
}

@Deprecated("Use authentication flow v1 instead", level = DeprecationLevel.WARNING)
fun GidSdk.checkPhone(phone: String, callback: (otp: PhoneInfo?, error: Throwable?) -> Unit
) {
    execute(CheckPhoneRequest(phone), callback)
}

fun GidSdk.signIn(phone: String,
                  captchaId: String,
                  captchaKey: String,
                  callback: (otp: SignInOtpInfo?, error: Throwable?) -> Unit) {
    execute(SignInRequest(phone, captchaId, captchaKey), callback)
}

fun GidSdk.authOpen(token: OpenAuthToken,
                    clientInfo: AppClientInfo,
                    parameters: AuthParameters,
                    callback: (data: OAuth2Info?, error: Throwable?) -> Unit
) {
    execute(CodeStateRequest(token, clientInfo, parameters), callback)
}

fun GidSdk.authOtp(phone: String,
                   otp: String,
                   otpSid: String,
                   callback: (data: GidAccount?, error: Throwable?) -> Unit
) {
    // useBackend chooses between the backend and the GID OTP request; both get the same phone,
    // otp, otpSid and callback, so callers see one result type either way.
    if (useBackend) {
        execute(BackendAuthOtpRequest(phone, otp, otpSid), callback)
    } else {
        execute(GidAuthOtpRequest(phone, otp, otpSid), callback)
    }
}

fun GidSdk.checkScore(phone: String, callback: (captchaInfo: CaptchaInfo?, error: Throwable?) -> Unit) {
    // The client config is fetched first; if that fails, the caller's callback gets the error and
    // no score request is sent.
    config { config, error ->
        if (error != null) {
            callback(null, error)
            return@config
        }
        // A null config with no error falls back to a default GidClientConfig, whose enableKfp
        // value is then applied.
        val actualConfig = config?: GidClientConfig()
        // The enableKfp result is dropped, and score is started right after this call rather than
        // from inside its callback.
        enableKfp(actualConfig.enableKfp) { _, _ -> }
        score(phone, callback)
    }
}

fun GidSdk.score(accountName: String, callback: (captchaInfo: CaptchaInfo?, error: Throwable?) -> Unit) {
    execute(ScoreRequest(accountName)
    ) { captchaInfo: CaptchaInfo?, throwable: Throwable? ->
        val id = captchaInfo?.captchaId
        val image = captchaInfo?.captchaImageBase64
        // A captcha is only reported after the branding request for the client state
        if (captchaInfo != null && !id.isNullOrEmpty() && !image.isNullOrEmpty()) {
            // Branding's own result and error are ignored; once it finishes, the callback gets the
            // score's captchaInfo and throwable unchanged.
            branding(GidClientConfigProvider.clientConfig.state) { _, _ -> callback.invoke(captchaInfo, throwable) }
        } else {
            callback.invoke(captchaInfo, throwable)
        }
    }
}

fun GidSdk.refreshCaptcha(captchaId: String, callback: (captchaInfo: CaptchaInfo?, error: Throwable?) -> Unit) {
    execute(CaptchaRefreshRequest(captchaId), callback)
}

fun GidSdk.createCaptchaIntent(packageName: String, phone: String, captchaId: String, captchaImage: String): Intent {
    // Unlike the callback-based calls, the request's execute returns the Intent straight to the
    // caller.
    return CreateCaptchaIntentRequest(packageName, phone, captchaId, captchaImage).execute()
}

fun GidSdk.createLightIntent(packageName: String): Intent {
    return CreateLightIntentRequest(packageName).execute()
}

fun GidSdk.getSmsVerificationController(activity: AppCompatActivity): GidSmsVerificationController {
    // A new controller is created on each call and nothing is kept here, so the caller owns its
    // lifetime along with the activity.
    return GidSmsVerificationController(activity)
}
