/*
 * Contract for the OTP request screen. Its listener is told when the OTP is ready, when it is
 * confirmed and when a captcha is pending, with the CaptchaPending state passed along; dismissal
 * is optional.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.stores.RequestOtpStore

interface IRequestOtpComponent :
    LifecycleComponent<RequestOtpStore.State, IRequestOtpController> {

    val listener: IListener

    interface IListener {

        fun onOtpReady()

        fun onOtpConfirmed()

        fun onCaptchaPending(state: RequestOtpStore.OtpState.CaptchaPending)

        fun onDismissDialog() {
        }
    }
}
