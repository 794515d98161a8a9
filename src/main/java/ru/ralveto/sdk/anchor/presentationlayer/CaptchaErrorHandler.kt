/*
 * Shows errors on the captcha screen. handlePlaneError chooses a message and shows errorMessage.
 * handleThrottling runs a countdown with one tick per second, which disables input and shows
 * rate-limit text until it reaches zero. Only one countdown runs at a time, held in throttlingJob;
 * a new throttling error cancels the previous one. The countdown is launched in the activity's
 * lifecycleScope, so it stops when the activity is destroyed.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.exceptions.GidException
import ru.ralveto.sdk.exceptions.GidTimeHandler

internal class CaptchaErrorHandler(private val activity: GidCaptchaActivity) {
    private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }
    private var throttlingJob: Job? = null

    fun handlePlaneError(error: Throwable, typeOfRequest: String?) {
        val hasGidException = error is GidException

        // Если ошибка означает, что код неверный, то очищаем поле ввода кода и отображаем клавиатуру
        if (hasGidException && error.errorsCode == GidException.CAPTCHA_IS_NOT_CORRECT) {
            // Clearing the text fires the field's text listener, which hides errorMessage. For
            // that reason the message is made visible only afterwards, further down.
            activity.enterTheCodeForm.text?.clear()
            activity.showKeyboard()
        }

        // The error box styling is applied only when a request type is given. The message itself
        // is shown in every case.
        if (typeOfRequest != null) {
            activity.captchaEditTextHandler.setBoxStrokeAndBackgroundForEditTextError()
        }

        // A GidException uses its own description or the fallback. An IOException shows the
        // network message, and anything else shows the fallback.
        val errorText =
            when {
                hasGidException -> error.localizedDescription
                    ?: context.getString(R.string.gid_error_fallback_message)

                error is IOException -> context.getString(R.string.gid_error_network_message)
                else -> context.getString(R.string.gid_error_fallback_message)
            }

        activity.errorMessage.apply {
            visibility = View.VISIBLE
            errorText?.let {
                text = it
            }
        }
    }

    fun handleThrottling(error: Throwable) {
        (error as? GidException)?.retryAfterSeconds?.let { secs ->
            throttlingJob?.let { job ->
                job.cancel()
            }

            throttlingJob = null
            // With secs = 3, the flow emits 3, 2, 1 and 0 one second apart. The final 0 re-enables
            // input and shows the refresh button.
            throttlingJob =
                flow {
                    // обратный отсчёт оставшихся секунд ограничения
                    for (secondsLeft in secs downTo 0) {
                        emit(secondsLeft)
                        delay(1000)
                    }
                }
                    .onEach { secondsLeft -> showThrottlingMessage(secondsLeft, error) }
                    .launchIn(activity.lifecycleScope)
        }
    }

    private fun showThrottlingMessage(secondsLeft: Int, error: Throwable) {
        // Every value above zero counts as throttled, and only the final 0 restores the screen.
        val isThrottling = secondsLeft > 0

        // INVISIBLE, unlike GONE, keeps the message's layout space, so the screen does not shift
        // when the countdown ends.
        activity.errorMessageThrottling.visibility = if (isThrottling) View.VISIBLE else View.INVISIBLE
        activity.refreshButton.visibility = if (isThrottling) View.GONE else View.VISIBLE
        activity.enterTheCodeForm.isEnabled = !isThrottling

        val deviceType = activity.config.deviceType.uppercase(Locale.ROOT)
        // On Android TV with the on-screen keyboard shown, keys and backspace lose focusability
        // while throttled, so no code can be typed.
        if (deviceType == "ANDROID-TV" && activity.keyboard.visibility == View.VISIBLE) {
            for (button in activity.keys) {
                button.isFocusable = !isThrottling
            }
            activity.keyBackspace.isFocusable = !isThrottling
        }

        // This runs after isEnabled is updated, so the recolouring sees the new enabled state.
        activity.captchaEditTextHandler.setBoxStrokeAndBackgroundForEditText()

        // The error here is always a GidException, because handleThrottling passes on only errors
        // that passed its as? check.
        val errorsCode = (error as GidException).errorsCode
        activity.errorMessageThrottling.text =
            if (errorsCode != GidException.CAPTCHA_RATE_LIMIT && errorsCode != GidException.OTP_RATE_LIMIT) {
                context.getString(R.string.gid_error_otp_error)
            } else {
                GidTimeHandler(error, secondsLeft).timeDescription
            }
    }
}
