/*
 * Defines the closed set of states a captcha screen can be in, each carrying the data that state
 * needs.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.SignInOtpInfo

internal sealed class CaptchaState {
    object InitialState : CaptchaState()
    data class MessagesAreNotShown(val score: CaptchaInfo?) : CaptchaState()
    data class ErrorMessageIsShown(val error: Throwable, val typeOfRequest: String?) : CaptchaState()
    /**
     * CaptchaViewModel sets typeOfRequest to null when a captcha refresh fails and to "signIn"
     * when sign-in fails.
     */
    data class RequestReturnedError(val error: Throwable, val typeOfRequest: String?) : CaptchaState()
    data class ThrottlingMessageIsShown(val error: Throwable) : CaptchaState()
    data class CaptchaSucceed(val phone: String, val info: SignInOtpInfo?) :
        CaptchaState()
}
