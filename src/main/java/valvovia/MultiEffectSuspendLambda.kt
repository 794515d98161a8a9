/*
 * Acts as a suspend function that ignores its argument and runs one of four private helpers chosen
 * by mode. The target, flag and argument fields are cast to that helper's parameter types, so a
 * mismatch throws ClassCastException when the function is invoked. The secondary constructors fix
 * modes 2 and 3; modes 0 and 1 use the primary constructor directly.
 */
package valvovia

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import gpm.tnt_premier.smsAuthorization.SmsAuthViewModel
import okhttp3.Request
import one.premier.handheld.presentationlayer.compose.pages.TvChannelCardPage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import ru.valvoro.tvis.network.NetworkManager

/** Suspend effect whose work is selected by [mode]. */
class MultiEffectSuspendLambda(
    val target: Any?,
    val flag: Boolean,
    val argument: Any?,
    val mode: Int,
) : suspend (Any?) -> Any? {

    /**
     * Mode 2: the page becomes target, the configuration becomes argument and isViewedFately
     * becomes flag.
     */
    constructor(
        page: TvChannelCardPage,
        deviceScreenConfiguration: DeviceScreenConfiguration,
        isViewedFately: Boolean
    ) : this(page, isViewedFately, deviceScreenConfiguration, 2)

    /**
     * Mode 3: the focus requester becomes target, the possibly null keyboard controller becomes
     * argument and onInputFocused becomes flag.
     */
    constructor(
        onInputFocused: Boolean,
        emailInputFocusRequester: FocusRequester,
        keyboardController: SoftwareKeyboardController?
    ) : this(emailInputFocusRequester, onInputFocused, keyboardController, 3)

    override suspend fun invoke(scope: Any?): Any? = when (mode) {
        0 -> fetchResponse(target as String, flag, argument as String)
        1 -> showPostAuth(target as SmsAuthViewModel, flag, argument as Boolean?)
        2 -> initPlayer(target as TvChannelCardPage, argument as DeviceScreenConfiguration, flag)
        else -> focusOrHideKeyboard(flag, target as FocusRequester, argument as SoftwareKeyboardController?)
    }
}

/**
 * The request runs through OkHttp's blocking execute on the calling thread, and any IOException it
 * throws propagates. A missing body becomes an empty string, so the result always carries text
 * plus the HTTP status code.
 */
private suspend fun fetchResponse(
    url: String,
    httpToHttps: Boolean,
    userAgent: String
): NetworkManager.ResponseResult {
    val requestFileUrl = NetworkManager.OkHttpFileUrlHandler.rewrittenIfFileSchemeUrl(url)
    // The file-scheme rewrite runs first, so the HTTPS conversion applies to the rewritten URL
    // rather than the original one.
    val correctUrl = if (httpToHttps) NetworkManager.toHttpsScheme(requestFileUrl) else requestFileUrl
    val request = Request.Builder()
        .url(correctUrl)
        .header("User-Agent", userAgent)
        .build()

    val call = NetworkManager.okHttpClient.newCall(request)
    call.execute().apply {
        return NetworkManager.ResponseResult(
            body?.string().orEmpty(),
            code
        )
    }
}

private suspend fun showPostAuth(viewModel: SmsAuthViewModel, includeAgeRestriction: Boolean, isRegistration: Boolean?) {
    viewModel.showPostAuthScreen(includeAgeRestriction, isRegistration)
}

private suspend fun initPlayer(page: TvChannelCardPage, deviceScreenConfiguration: DeviceScreenConfiguration, isViewedFately: Boolean) {
    page.playerComponent.controllerPlayer.initPlayerStyle(
        deviceScreenConfiguration.isMobile,
        isViewedFately
    )
}

private suspend fun focusOrHideKeyboard(
    onInputFocused: Boolean,
    emailInputFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    // True only requests focus; false only hides the keyboard, and when the controller is null it
    // does nothing.
    when (onInputFocused) {
        true -> {
            emailInputFocusRequester.requestFocus()
        }
        false -> {
            keyboardController?.hide()
        }
    }
}
