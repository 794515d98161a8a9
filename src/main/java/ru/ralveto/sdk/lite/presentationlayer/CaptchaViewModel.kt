/*
 * Holds the captcha screen's state in a StateFlow and turns the results of the GidSdk sign-in and
 * captcha refresh calls into new CaptchaState values. Observers read state(), while init and
 * updateState overwrite the value directly, and both SDK callbacks also go through updateState.
 * refreshCaptcha works only after captchaIdValue has been set.
 */
package ru.ralveto.sdk.lite.presentationlayer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.lite.refreshCaptcha
import ru.ralveto.sdk.lite.signIn

internal class CaptchaViewModel : ViewModel() {

    private val currentState: MutableStateFlow<CaptchaState> = MutableStateFlow(CaptchaState.InitialState)
    fun state(): StateFlow<CaptchaState> = currentState
    fun updateState(newState: CaptchaState) {
        currentState.value = newState
    }

    /**
     * Read by refreshCaptcha, which does nothing while this is null.
     */
    var captchaIdValue: String? = null

    fun init(initialState: CaptchaState = CaptchaState.InitialState) {
        currentState.value = initialState
    }

    fun signIn(captchaResult: String, phone: String, captchaId: String) {
        // Arguments go in as phone, captchaId, captchaResult, which differs from this method's own
        // parameter order. If both info and error are null, no state is emitted.
        GidSdk.signIn(phone, captchaId, captchaResult) { info, error ->
            if (info != null) {
                updateState(CaptchaState.CaptchaSucceed(phone, info))
            } else if (error != null) {
                // The "signIn" label names the failed request, while refreshCaptcha passes null
                // instead.
                updateState(CaptchaState.RequestReturnedError(error, "signIn"))
            }
        }
    }

    fun refreshCaptcha() {
        captchaIdValue?.let { captchaId ->
            GidSdk.refreshCaptcha(captchaId) { captchaInfo, exception ->
                if (captchaInfo != null) {
                    updateState(
                        CaptchaState.MessagesAreNotShown(captchaInfo)
                    )
                } else {
                    if (exception != null) {
                        updateState(CaptchaState.RequestReturnedError(exception, null))
                    }
                }
            }
        }

    }
}
