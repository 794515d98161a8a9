/*
 * Runs the SMS one-time-code flow: it requests a code, shows a captcha or a resend countdown, and
 * checks the entered code. Each step dispatches an OtpAction or TimerAction into the
 * RequestOtpStore through the instance's own dispatcher. requestOtp and checkOtp first post a
 * pending state, then call AccountManager and dispatch the outcome from its callback. One
 * CountDownTimer lives in the mutable timer field: startCountDown replaces it and the two cancel
 * methods stop it.
 */
package one.premier.features.pincode.presentation.controllers

import android.os.CountDownTimer
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.objects.OtpInfo
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import java.util.concurrent.TimeUnit
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.RequestOtpStore
import org.koin.java.KoinJavaComponent

interface IRequestOtpController : IController<RequestOtpStore.State> {
    companion object {
        fun init(): IRequestOtpController = object : IRequestOtpController {
            override val store = RequestOtpStore()
            override val dispatcher = Dispatcher().apply { add(store) }
            override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
            override val contentAccessManager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
            override val errorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject()
            // Starts null, so both cancel methods do nothing until startCountDown has run.
            override var timer: CountDownTimer? = null
        }
    }

    val accountManager: AccountManager
    val contentAccessManager: ContentAccessManager
    val errorHandler: IErrorHandler
    var timer: CountDownTimer?

    fun currentPhone() = accountManager.getPhone()

    /**
     * True if either ContentAccessManager flag calls for code verification.
     */
    fun isNeedOtpForAgeRestriction(): Boolean =
        contentAccessManager.isRequiredOtpVerify() || contentAccessManager.isAdultNotMainProfile()

    fun stopCountingCodeTimeout() {
        // Calling onFinish by hand after cancel makes the store receive FinishTimer at once. The
        // field is not cleared, so calling this again dispatches FinishTimer again.
        timer?.run {
            cancel()
            onFinish()
        }
    }

    fun cancelCountingCodeTimeout() {
        // Unlike stopCountingCodeTimeout, this stops ticks without dispatching FinishTimer.
        timer?.cancel()
    }

    fun setCurrentUserNumber() {
        dispatcher.handle(RequestOtpStore.Number(currentPhone()))
    }

    fun requestOtp() {
        dispatcher.handle(RequestOtpStore.OtpAction(RequestOtpStore.OtpState.OtpRequestPending))
        accountManager.smsRequest(currentPhone()) { response, _ ->
            if (!response?.captchaId.isNullOrEmpty() && !response?.captchaImageBase64.isNullOrEmpty()) {
                // This branch needs both captchaId and image to be non-empty, which also means
                // response is non-null for the `!!`.
                dispatcher.handle(RequestOtpStore.OtpAction(RequestOtpStore.OtpState.CaptchaPending(currentPhone(), response!!.captchaId, response.captchaImageBase64)))
            } else {
                // A null response or null result gives null OtpInfo and so CaptchaError. A result
                // with null waitSeconds becomes OtpIdle(60, otpSid).
                handleCaptchaResponse(currentPhone(), response?.result?.let { OtpInfo(response.otpSid, it.waitSeconds ?: 60) })
            }
        }
    }

    fun startCountDown(seconds: Int) {
        // The old timer is cancelled first so two timers cannot dispatch interleaved countdowns.
        timer?.cancel()
        // Runs seconds × 1000 ms and ticks every 1000 ms; for example, 60 gives 60000 ms.
        timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(seconds.toLong()), TimeUnit.SECONDS.toMillis(1)) {
            override fun onFinish() {
                dispatcher.handle(RequestOtpStore.TimerAction(RequestOtpStore.TimerState.FinishTimer))
            }

            override fun onTick(millisUntilFinished: Long) {
                // Conversion truncates: 59400 ms remaining reports 59.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                dispatcher.handle(RequestOtpStore.TimerAction(RequestOtpStore.TimerState.CountDown(seconds)))
            }

        }
        timer?.start()
    }

    fun handleCaptchaResponse(phone: String?, otpInfo: OtpInfo?) {
        if (otpInfo == null || phone == null) {
            dispatcher.handle(RequestOtpStore.OtpAction(RequestOtpStore.OtpState.CaptchaError))
            return
        }
        dispatcher.handle(
            RequestOtpStore.OtpAction(
                RequestOtpStore.OtpState.OtpIdle(
                    otpInfo.waitSeconds,
                    otpInfo.otpSid,
                )
            )
        )
    }

    fun checkOtp(otp: String, otpSid: String) {
        dispatcher.handle(RequestOtpStore.OtpAction(RequestOtpStore.OtpState.OtpCheckPending))
        // On success the verify flag is cleared before PIN settings and subscriptions are
        // refreshed, and OtpCheckSuccess is dispatched last.
        accountManager.checkOtp(currentPhone(), otp, otpSid) { otpInfo, _ ->
            when {
                otpInfo != null -> {
                    contentAccessManager.setRequiredOtpVerify(false)
                    contentAccessManager.actualizeUserPinSettings()
                    accountManager.updateSubscriptionsWithProducts()
                    dispatcher.handle(RequestOtpStore.OtpAction(RequestOtpStore.OtpState.OtpCheckSuccess))
                }

                // A failed check marks OTP verification as still required and reports CaptchaError.
                otpInfo == null -> {
                    contentAccessManager.setRequiredOtpVerify(true)
                    dispatcher.handle(RequestOtpStore.OtpAction(RequestOtpStore.OtpState.CaptchaError))
                }
            }
        }
    }
}
