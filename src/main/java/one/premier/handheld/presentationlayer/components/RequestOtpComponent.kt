/*
 * Drives the adult SMS-code dialog from RequestOtpStore states in the same way as the children's
 * dialog. Here the countdown and the resend action are separate views that swap visibility instead
 * of sharing one description. handle sets the phone-number description, then renders timerState,
 * then otpState. An idle OTP state shows the timeout and starts the controller's countdown. A
 * finished timer or a captcha error swaps the timeout text for an enabled resend button, whose
 * click disables it and asks the controller for a new code.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogPinEnterCodeBinding
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.handlers.SmsCodeWatcher
import one.premier.features.pincode.presentation.components.IRequestOtpComponent
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.stores.RequestOtpStore

/**
 * Implements IRequestOtpComponent over the adult dialog binding: controller receives code checks
 * and resend requests, and listener receives ready, confirmed and captcha outcomes.
 */
class RequestOtpComponent(
    private val binding: DialogPinEnterCodeBinding,
    override val controller: IRequestOtpController,
    override val listener: IRequestOtpComponent.IListener,
) : IRequestOtpComponent {
    private val context get() = binding.root.context

    /**
     * The completion callback below reads this when it fires, so checkOtp uses the otpSid of the
     * latest assigned state.
     */
    override var currentState: RequestOtpStore.State? = null

    init {
        val codeLength = binding.smsCodeInput.itemCount
        val smsCodeWatcher = SmsCodeWatcher().apply { targetLength = codeLength }
        controller.setCurrentUserNumber()
        // With no state assigned yet, the sid falls back to an empty string.
        val onCompleteListener: (String) -> Unit = { controller.checkOtp(it, currentState?.otpSid ?: "") }
        smsCodeWatcher.onCompleteListener = onCompleteListener

        binding.smsCodeInput.apply {
            addTextChangedListener(smsCodeWatcher)

            // bring up the keyboard for the code input
            setOnClickListener { view ->
                view.requestFocus()
                // If the service lookup returns null, the input only gains focus.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                    ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

    }

    override fun handle(oldState: RequestOtpStore.State?, newState: RequestOtpStore.State) {
        // The description is re-formatted only when the number changes. On the first call oldState
        // is null, so it is set whenever newState.number is not null.
        if (oldState?.number != newState.number) {
            binding.smsCodeDescription.text =
                binding.root.context.getString(R.string.enter_sms_code_description, newState.number)
        }

        newState.timerState.also { timerState ->
            when (timerState) {
                is RequestOtpStore.TimerState.FinishTimer -> {
                    showResendButton()
                }

                is RequestOtpStore.TimerState.CountDown -> {
                    // Each CountDown state refreshes the remaining seconds and keeps the resend
                    // button hidden.
                    showTimeout(timerState.secondsLeft)
                }

                else -> {}
            }
        }

        newState.otpState.also { otpState ->
            if (otpState is RequestOtpStore.OtpState.OtpCheckError) {
                showError(otpState.errorMessage)
                // The touch listener clears the error on the next touch and returns false, so the
                // click handler still refocuses the input and shows the keyboard.
                binding.smsCodeInput.setOnTouchListener { _, _ ->
                    showError(null)
                    false
                }
            } else if (otpState is RequestOtpStore.OtpState.OtpCheckSuccess) {
                binding.smsCodeInput.hideKeyboard()

                listener.onOtpConfirmed()
            } else if (otpState is RequestOtpStore.OtpState.OtpIdle) {
                listener.onOtpReady()

                // remove previously shown error
                showError(null)

                // The timeout is shown right away with waitSeconds rather than waiting for the
                // first CountDown state.
                showTimeout(otpState.waitSeconds)

                controller.startCountDown(otpState.waitSeconds)
            } else if (otpState is RequestOtpStore.OtpState.OtpRequestError) {
                listener.onOtpReady()

                // remove previously shown error
                showError(null)

                // enable controls
                binding.smsCodeResend.isEnabled = true

                // The timer is stopped so that later CountDown states do not hide the resend view
                // again through showTimeout.
                controller.stopCountingCodeTimeout()

                Toast.makeText(context, otpState.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (otpState is RequestOtpStore.OtpState.CaptchaPending) {
                listener.onCaptchaPending(otpState)
            } else if (otpState is RequestOtpStore.OtpState.CaptchaError) {
                // A captcha error reuses the resend path, so another code can be requested.
                showResendButton()
            }
        }

        super.handle(oldState, newState)
    }

    /**
     * Example: seconds = 45 puts 45 into the resend info text, shows that text and hides the
     * resend button.
     */
    private fun showTimeout(seconds: Int) {
        binding.smsCodeTimeout.text = context.getString(R.string.enter_sms_code_resend_code_info, seconds)

        binding.smsCodeTimeout.visibility = View.VISIBLE
        binding.smsCodeResend.visibility = View.GONE

        binding.smsCodeTimeout.visibility = View.VISIBLE
    }

    /**
     * A null message hides the error and restores the adaptive line selector; a non-null message
     * shows it and uses the error line colour. Either way the keyboard is hidden.
     */
    private fun showError(message: String?) {
        binding.smsCodeError.text = message
        binding.smsCodeError.visibility = if (null != message) View.VISIBLE else View.GONE

        if (null == message) {
            val lineSelector = ContextCompat.getColorStateList(context, R.color.code_line_adaptive_selector)
            binding.smsCodeInput.setLineColor(lineSelector)
        } else {
            val errorLineColor = ContextCompat.getColor(context, R.color.code_line_error)
            binding.smsCodeInput.setLineColor(errorLineColor)
        }

        binding.smsCodeInput.hideKeyboard()
    }

    /**
     * Replaces the timeout text with the resend button and enables it.
     */
    private fun showResendButton() {
        with(binding) {
            smsCodeTimeout.visibility = View.GONE
            smsCodeResend.visibility = View.VISIBLE

            smsCodeResend.isEnabled = true
            // Disabling on click blocks duplicate requests until a finished timer or captcha error
            // calls this again, or a request error enables the button.
            smsCodeResend.setOnClickListener {
                smsCodeResend.isEnabled = false
                controller.requestOtp()
            }
        }
    }
}
