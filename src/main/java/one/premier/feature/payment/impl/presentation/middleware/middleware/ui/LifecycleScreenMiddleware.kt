/*
 * Pauses and resumes payment polling with the screen lifecycle. Polling is touched only when the
 * focused footer or header method is SBP, or when the device is handheld. Otherwise OnResume and
 * OnPause leave polling as it is. The condition is evaluated afresh on every event.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.entity.isSbp
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class LifecycleScreenMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
    private val polling: Polling,
    private val deviceInfoFeature: DeviceInfoFeature
) : BasePaymentMiddleware<PaymentUIAction.Lifecycle>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.Lifecycle) {
        val state = actualState()
        // Either the footer or the header focus is enough; a null focus counts as not SBP.
        val isCurrentFocusItemIsSbp = (state.payMethods.focusedFooterPaymentMethod?.isSbp == true) ||
                (state.payMethods.focusedHeaderPaymentMethod?.isSbp == true)

        when (action) {
            PaymentUIAction.Lifecycle.OnResume -> {
                // For example, on a non-handheld device with a card focused, OnResume does
                // nothing.
                if (isCurrentFocusItemIsSbp || deviceInfoFeature.formFactor.isHandheld) {
                    polling.resumePolling()
                }
            }
            PaymentUIAction.Lifecycle.OnPause -> {
                if (isCurrentFocusItemIsSbp || deviceInfoFeature.formFactor.isHandheld) {
                    // This uses the same guard as resume, but it is read at pause time. If focus
                    // left SBP after resume on a non-handheld device, no pause is issued.
                    polling.pausePolling()
                }
            }
        }
    }
}
