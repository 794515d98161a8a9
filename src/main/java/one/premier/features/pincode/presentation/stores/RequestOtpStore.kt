/*
 * Holds the OTP flow's screen state as a reducer: newState folds each dispatched action into a
 * fresh copy of the immutable State. OtpAction replaces the OTP status and remembers the session
 * id from an idle status, TimerAction replaces the countdown and clears the OTP status, and Number
 * stores the entered phone number. Any other action falls through to the base store.
 */
package one.premier.features.pincode.presentation.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class RequestOtpStore: AbstractStore<RequestOtpStore.State>(State()) {

    sealed class OtpState {
        data object OtpRequestPending: OtpState()

        data object OtpCheckPending: OtpState()

        data class OtpRequestError(
            val errorMessage: String
        ) : OtpState()

        data class OtpCheckError(
            val errorMessage: String
        ) : OtpState()

        data class OtpIdle(
            val waitSeconds: Int,
            val otpSid: String
        ) : OtpState()

        data object OtpCheckSuccess: OtpState()

        data class CaptchaPending(
            val phone: String,
            val captchaId: String,
            val captchaImageBase64: String,
        ): OtpState()

        data object CaptchaError: OtpState()
    }

    sealed class TimerState {
        object FinishTimer : TimerState()
        data class CountDown(val secondsLeft: Int) : TimerState()
    }

    data class State(
        val otpSid: String? = null,
        val number: String = "",
        val otpState: OtpState? = null,
        val timerState: TimerState? = null
    ) : IState

    data class TimerAction(val state: TimerState): IAction

    data class OtpAction(val state: OtpState): IAction

    data class Number(val number: String): IAction

    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is TimerAction -> {
                // Any timer action, including a per-second tick, drops the current OTP status, so
                // a pending, error or success status does not survive the next timer update.
                oldState.copy(timerState = action.state, otpState = null)
            }
            is Number -> oldState.copy(number = action.number)

            is OtpAction -> {
                val otpSidFromState = (action.state as? OtpState.OtpIdle)?.otpSid
                // Only OtpIdle carries a session id, so other statuses keep the previous one:
                // OtpIdle(60, "a") followed by OtpCheckPending leaves otpSid as "a".
                oldState.copy(otpState = action.state, otpSid = otpSidFromState ?: oldState.otpSid)
            }
            else -> super.newState(oldState, action)
        }
    }
}
