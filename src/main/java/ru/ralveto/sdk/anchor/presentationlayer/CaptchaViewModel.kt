/*
 * Holds the captcha screen state in a StateFlow and advances it from GidSdk callbacks.
 * refreshCaptcha and signIn each start an SDK request, and its callback writes a success or error
 * state. Observers read the state through state().
 */
package ru.ralveto.sdk.anchor.presentationlayer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.anchor.refreshCaptcha
import ru.ralveto.sdk.anchor.signIn

internal class CaptchaViewModel : ViewModel() {

    /**
     * Starts at InitialState, so collectors get a value at once. StateFlow skips a new value equal
     * to the current one, and the data-class states compare by their fields.
     */
    private val stateFlow =
        MutableStateFlow<CaptchaState>(CaptchaState.InitialState)

    var captchaIdValue: String? = null

    fun init(initialState: CaptchaState = CaptchaState.InitialState) {
        updateState(initialState)
    }

    fun refreshCaptcha() {
        // If captchaIdValue is still null, no request is made and the state stays the same.
        captchaIdValue?.let { captchaId ->
            GidSdk.refreshCaptcha(captchaId) { captchaInfo, error ->
                when {
                    // A non-null captchaInfo takes priority even when error is also set. If both
                    // are null, the state is left as it is.
                    captchaInfo != null -> updateState(
                        CaptchaState.MessagesAreNotShown(
                            score = captchaInfo
                        )
                    )

                    error != null -> updateState(
                        CaptchaState.RequestReturnedError(
                            error = error,
                            typeOfRequest = null
                        )
                    )

                    else -> {}
                }
            }
        }
    }

    fun signIn(captchaResult: String, phone: String, captchaId: String) {
        GidSdk.signIn(phone, captchaId, captchaResult) { info, error ->
            when {
                info != null -> updateState(
                    CaptchaState.CaptchaSucceed(
                        phone = phone,
                        info = info
                    )
                )

                // Tags the failure as a sign-in error, unlike refresh errors, which pass null.
                error != null -> updateState(
                    CaptchaState.RequestReturnedError(
                        error = error,
                        typeOfRequest = "signIn"
                    )
                )

                else -> {}
            }
        }
    }

    fun state(): StateFlow<CaptchaState> {
        return stateFlow
    }

    fun updateState(newState: CaptchaState) {
        stateFlow.value = newState
    }
}
