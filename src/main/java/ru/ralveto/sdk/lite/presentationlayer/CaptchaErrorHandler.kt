/*
 * Turns captcha request failures into UI changes on a GidCaptchaActivity. handlePlaneError clears
 * the code field when the captcha was wrong, marks the field as errored when a request type is
 * given, and shows a message chosen by exception type. handleThrottling reads retryAfterSeconds
 * from a GidException and runs a countdown coroutine in the activity's lifecycleScope, redrawing
 * the throttling views each second. Only one countdown runs at a time, because each start cancels
 * the Job held in timer.
 */
package ru.ralveto.sdk.lite.presentationlayer

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.exceptions.GidException
import ru.ralveto.sdk.exceptions.GidTimeHandler
import java.io.IOException
import java.util.Locale

class CaptchaErrorHandler(private val activity: GidCaptchaActivity) {

    private var timer: Job? = null

    /**
     * Resolved from GidServiceLocator on first access and then reused for every string lookup in
     * this handler.
     */
    private val context: Context by lazy {
        GidServiceLocator.inject(Context::class.java)
    }

    fun handlePlaneError(error: Throwable, typeOfRequest: String?) {
        handleCaptchaIsNotCorrectError(error)
        setEditTextAsErrorIfRequestIsSignIn(typeOfRequest)
        val text = extractExceptionMessage(error)
        showErrorMessage(text)
    }

    private fun handleCaptchaIsNotCorrectError(error: Throwable) {
        if ((error is GidException) && (error.errorsCode == GidException.CAPTCHA_IS_NOT_CORRECT)) {
            activity.enterTheCodeForm.text?.clear()
            activity.showKeyboard()
        }
    }

    private fun setEditTextAsErrorIfRequestIsSignIn(typeOfRequest: String?) {
        if (typeOfRequest != null) {
            activity.captchaEditTextHandler.setBoxStrokeAndBackgroundForEditTextError()
        }
    }

    /**
     * A GidException shows its localizedDescription, or the generic text when that is null. An
     * IOException shows the network text, and any other error shows the generic text.
     */
    private fun extractExceptionMessage(error: Throwable): String {
        return if (error is GidException) {
            error.localizedDescription ?: context.getString(R.string.gid_error_fallback_message)
        } else if (error is IOException) {
            context.getString(R.string.gid_error_network_message)
        } else {
            context.getString(R.string.gid_error_fallback_message)
        }
    }

    private fun showErrorMessage(errorMessage: String?) {
        with(activity.errorMessage) {
            visibility = View.VISIBLE
            // A null message still reveals the view but leaves its previous text in place.
            errorMessage?.let { text = it }
        }
    }

    fun handleThrottling(error: Throwable) {
        val timeoutSeconds = extractTimeoutSeconds(error)
        // Errors that are not a GidException give null here, so no countdown starts and the
        // throttling views stay as they were.
        timeoutSeconds?.let {
            startTimer(it.toInt(), error)
        }
    }

    private fun extractTimeoutSeconds(error: Throwable): Long? {
        return if (error is GidException) {
            error.retryAfterSeconds.toLong()
        } else {
            null
        }
    }

    private fun startTimer(waitSeconds: Int, error: Throwable) {
        // The running countdown is cancelled first, so two loops never write to the same views.
        stopTimer()
        // Counts down once per second from waitSeconds to 0, refreshing the throttling UI each tick
        timer = activity.lifecycleScope.launch {
            // This runs waitSeconds + 1 ticks. For 3 it shows 3, 2 and 1 as throttled, then 0, and
            // the 0 tick restores the refresh button and re-enables the input.
            for (i in waitSeconds downTo 0) {
                showThrottlingMessage(i, error)
                delay(1000)
            }
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun showThrottlingMessage(secondsLeft: Int, error: Throwable) {
        // Only a secondsLeft above 0 counts as throttled. A value of 0 or below hides the timer
        // and unlocks the form.
        val visibility = if (secondsLeft > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The timer text becomes INVISIBLE rather than GONE, so it keeps its space in the layout
        // while hidden.
        activity.errorMessageThrottling.visibility =
            if (visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        activity.refreshButton.visibility =
            if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        activity.enterTheCodeForm.isEnabled = visibility == View.GONE
        val deviceType = activity.config.deviceType.uppercase(Locale.ROOT)
        // On a TV device, key focus is changed only while the on-screen keyboard is visible.
        if (deviceType == "ANDROID-TV") {
            if (activity.keyboard.visibility == View.VISIBLE) {
                disableTvKeyboard(visibility == View.VISIBLE)
            }
        }
        activity.captchaEditTextHandler.setBoxStrokeAndBackgroundForEditText()
        activity.errorMessageThrottling.text =
            extractExceptionMessageThrottling(error, secondsLeft)
    }

    private fun disableTvKeyboard(showTimerText: Boolean) {
        activity.keys.map {
            // Keys cannot take focus during the countdown and become focusable again on the 0
            // tick.
            it.isFocusable = !(showTimerText)
        }
        activity.keyBackspace.isFocusable = !showTimerText
    }

    private fun extractExceptionMessageThrottling(error: Throwable, waitSeconds: Int): String {
        // Rate-limit codes get a time description built from the remaining seconds. Other codes
        // get a fixed OTP error text.
        return if (isErrorThrottlingWithTime(error)) {
            val description =
                GidTimeHandler((error as GidException), waitSeconds).getTimeDescription()
            description
        } else {
            context.getString(R.string.gid_error_otp_error)
        }
    }

    private fun isErrorThrottlingWithTime(error: Throwable): Boolean {
        // This expects a GidException. It is reached only through startTimer, which runs only when
        // extractTimeoutSeconds found a GidException.
        val errorCode = (error as GidException).errorsCode
        return errorCode == GidException.CAPTCHA_RATE_LIMIT || (errorCode == GidException.OTP_RATE_LIMIT)
    }
}
