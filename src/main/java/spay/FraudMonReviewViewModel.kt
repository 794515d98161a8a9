/*
 * Backs the fraud-monitoring deny screen. At construction it reads the outcome from the storage's
 * current payment state, then launches on the view-model scope to emit the header and decline
 * texts into a nullable form state. Review events send deny-view lifecycle or touch metrics, and
 * the payment-methods touch also dispatches an empty reducer action.
 */
package spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FraudMonReviewViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    clearSdkUtil: ClearSdkUtil,
    val sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
) : FraudMonBaseViewModel(metricFacade, sPayDataContract, clearSdkUtil, sPaySdkReducer) {

    /**
     * Read once from the state's current value, so later state changes do not update it; the casts
     * throw if the storage is not a PaymentStateProvider or the outcome is not a
     * FraudMonOutcomeState.
     */
    val outcomeState: FraudMonOutcomeState =
        (sPayStorage as PaymentStateProvider).state.value.outcomeState as FraudMonOutcomeState
    /**
     * Stays null until form parameters are emitted, and stays null for good when the check has no
     * result or no form parameters.
     */
    val _state = MutableStateFlow<FraudMonFormState?>(null)

    init {
        viewModelScope.launch {
            emitFormParameters()
        }
    }

    suspend fun emitFormParameters() {
        val formParameters = outcomeState.fraudMonCheck.result()?.formParameters ?: return

        // Missing texts become empty strings, so the form state never holds null fields.
        _state.emit(
            value = FraudMonFormState(
                headerText = formParameters.header ?: "",
                textDecline = formParameters.textDecline ?: "",
                buttonDeclineText = formParameters.buttonDeclineText ?: "",
            )
        )
    }

    fun onReviewEvent(fraudMonReviewEvent: FraudMonReviewEvent) {
        // Any review event that is not a FraudMonDenyViewEvent throws ClassCastException here
        // before a branch is chosen.
        when (fraudMonReviewEvent as FraudMonDenyViewEvent) {
            TouchToPaymentEvent -> {
                metricFacade.sendEvent(
                    metricEvent = MetricEvent(
                        name = MetricName.TOUCH_TO_PAYMENT_METHODS_BUTTON,
                        screen = MetricScreen.DENY_VIEW,
                        type = MetricEventType.TOUCH
                    )
                )
                (sPaySdkReducer as SPaySdkReducerImpl).dispatch(action = ReducerEmptyAction)
            }

            LcDenyViewAppearedEvent -> metricFacade.sendEvent(
                metricEvent = MetricEvent(
                    name = MetricName.LC_DENY_VIEW_APPEARED,
                    screen = MetricScreen.DENY_VIEW,
                    type = MetricEventType.LCStart
                )
            )

            LcDenyViewDisappearedEvent -> metricFacade.sendEvent(
                metricEvent = MetricEvent(
                    name = MetricName.LC_DENY_VIEW_DISAPPEARED,
                    screen = MetricScreen.DENY_VIEW,
                    type = MetricEventType.LCEnd
                )
            )
        }
    }
}
