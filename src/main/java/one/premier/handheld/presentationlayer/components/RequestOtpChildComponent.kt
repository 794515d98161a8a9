/*
 * Drives the children's SMS-code dialog from RequestOtpStore states. Construction wires the code
 * input to a watcher whose completion callback sends the entered code to the controller. handle
 * renders each new state, reading timerState first and otpState second, so when both set the
 * description text in one call, the otpState branch wins. The resend button stays disabled while a
 * countdown is shown. A finished timer, a captcha error or an OTP request error enables it again,
 * and an idle OTP state starts the controller's countdown from its wait time.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogPinEnterCodeChildrenBinding
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.handlers.SmsCodeWatcher
import one.premier.features.pincode.domain.analytics.events.ProfileButtonClickEnterCodeFromSmsEvent
import one.premier.features.pincode.domain.analytics.events.ProfileRejectedChangeProfileEvent
import one.premier.features.pincode.presentation.components.IRequestOtpComponent
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.stores.RequestOtpStore

/**
 * Implements IRequestOtpComponent over the children's dialog binding: user actions go to
 * controller, and dialog-level outcomes (dismiss, ready, confirmed, captcha) go to listener.
 */
class RequestOtpChildComponent(
    private val binding: DialogPinEnterCodeChildrenBinding,
    override val controller: IRequestOtpController,
    override val listener: IRequestOtpComponent.IListener,
) : IRequestOtpComponent {
    private val context get() = binding.root.context

    /**
     * The completion callback reads this when it fires, not at construction, so checkOtp gets the
     * otpSid of the state held at that moment.
     */
    override var currentState: RequestOtpStore.State? = null

    init {
        // The watcher's target length is taken from the input's cell count, so both use the same
        // code length.
        val codeLength = binding.smsCodeInput.itemCount
        val smsCodeWatcher = SmsCodeWatcher().apply { targetLength = codeLength }
        controller.setCurrentUserNumber()
        // Before any state is assigned, currentState is null and an empty sid is passed instead.
        val onCompleteListener: (String) -> Unit = { controller.checkOtp(it, currentState?.otpSid ?: "") }
        smsCodeWatcher.onCompleteListener = onCompleteListener

        binding.smsCodeInput.apply {
            addTextChangedListener(smsCodeWatcher)

            // bring up the keyboard for the code input
            setOnClickListener { view ->
                view.requestFocus()
                // The service lookup may return null; focus is still requested, but no keyboard is
                // shown.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                    ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // layout is nullable in this binding; where the layout lacks it, no exit handler is set.
        binding.layout?.setOnClickListener {
            listener.onDismissDialog()
        }
    }

    override fun handle(oldState: RequestOtpStore.State?, newState: RequestOtpStore.State) {
        newState.timerState.also { timerState ->
            when (timerState) {
                is RequestOtpStore.TimerState.FinishTimer -> {
                    showResendButton()
                }

                is RequestOtpStore.TimerState.CountDown -> {
                    // Example: secondsLeft = 30 puts 30 into the description, and the resend
                    // button is disabled again on each CountDown state.
                    val message =
                        context.getString(R.string.enter_sms_code_was_send_to_your_phone_with_timeout, timerState.secondsLeft)
                    binding.smsCodeDescription.text = message
                    binding.sendCodeAgainBtn.isEnabled = false
                }

                else -> {}
            }
        }

        newState.otpState.also { otpState ->
            if (otpState is RequestOtpStore.OtpState.OtpCheckError) {
                // Analytics events are sent as a side effect of rendering the check result.
                ProfileRejectedChangeProfileEvent(true).send()
                showError(otpState.errorMessage)
                // Each check error installs a touch listener that clears the error on the next
                // touch. It returns false so the touch still reaches the input's click handling,
                // which refocuses it and shows the keyboard.
                binding.smsCodeInput.setOnTouchListener { _, _ ->
                    showError(null)
                    false
                }
            } else if (otpState == RequestOtpStore.OtpState.OtpCheckSuccess) {
                ProfileButtonClickEnterCodeFromSmsEvent(false).send()
                binding.smsCodeInput.hideKeyboard()

                listener.onOtpConfirmed()
            } else if (otpState is RequestOtpStore.OtpState.OtpIdle) {
                listener.onOtpReady()

                // remove previously shown error
                showError(null)

                // This replaces any CountDown text set above in the same call.
                binding.smsCodeDescription.text =
                    context.getString(R.string.enter_sms_code_was_send_to_your_phone_with_timeout, otpState.waitSeconds)

                binding.sendCodeAgainBtn.isEnabled = false

                // The countdown starts from the same waitSeconds shown in the description.
                controller.startCountDown(otpState.waitSeconds)
            } else if (otpState is RequestOtpStore.OtpState.OtpRequestError) {
                listener.onOtpReady()

                // remove previously shown error
                showError(null)

                // enable controls
                binding.sendCodeAgainBtn.isEnabled = true

                // The timer is stopped here because the CountDown branch disables the resend
                // button every time it renders.
                controller.stopCountingCodeTimeout()

                Toast.makeText(context, otpState.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (otpState is RequestOtpStore.OtpState.CaptchaPending) {
                listener.onCaptchaPending(otpState)
            } else if (otpState == RequestOtpStore.OtpState.CaptchaError) {
                // A captcha error goes through the same path as a finished timer, so the user can
                // request a new code.
                showResendButton()
            }
        }

        // The interface's default handling runs only after both state sections are rendered.
        super.handle(oldState, newState)
    }

    /**
     * A null message hides the error text and restores the adaptive line selector; any other
     * message shows the text and paints the lines in the error colour.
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

        // The keyboard is hidden in both cases, including when the error is cleared by a touch.
        binding.smsCodeInput.hideKeyboard()
    }

    private fun showResendButton() {
        with(binding) {
            smsCodeDescription.text = context.getString(R.string.enter_sms_code_was_send_to_your_phone)

            sendCodeAgainBtn.isEnabled = true
            // The button disables itself on click, so repeated taps send one request until a later
            // state enables it again.
            sendCodeAgainBtn.setOnClickListener {
                sendCodeAgainBtn.isEnabled = false
                controller.requestOtp()
            }
        }
    }
}
