/*
 * Sealed set of captcha screen states. They cover the initial state, success with the phone and
 * optional OTP info, a shown error, throttling, a failed request, and a no-message state that
 * carries optional captcha info.
 */
package ru.ralveto.sdk.lite.presentationlayer

import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.SignInOtpInfo

internal sealed class CaptchaState{

    object InitialState: CaptchaState()

    data class CaptchaSucceed(
        val phone: String,
        val info: SignInOtpInfo?
    ): CaptchaState()

    data class ErrorMessageIsShown(
        val error: Throwable,
        val typeOfRequest: String?
    ): CaptchaState()

    data class ThrottlingMessageIsShown(
        val error: Throwable
    ): CaptchaState()

    data class RequestReturnedError(
        val error: Throwable,
        val typeOfRequest: String?
    ): CaptchaState()

    data class MessagesAreNotShown(
        val score: CaptchaInfo?
    ): CaptchaState()
}
