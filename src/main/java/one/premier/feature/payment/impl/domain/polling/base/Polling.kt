/*
 * Drives a payment from creation through repeated status checks and publishes each step as a
 * PollingState. payAndStartPolling asks the subclass to create a payment; if the payment is
 * accepted, it emits PayCreated and hands over to startPolling. startPolling launches one job that
 * collects the timer's flow of fetchStatus results and routes each one to a status handler or to
 * error handling. statusCheckJob and pollingTimer are shared by start, stop, pause and resume, and
 * startPolling does nothing while an earlier job is still active.
 */
package one.premier.feature.payment.impl.domain.polling.base

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.Status
import one.premier.feature.payment.entity.result.PaymentResult
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer
import one.premier.feature.payment.impl.presentation.entity.PollingState
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentStatusHandler
import one.premier.feature.payment.impl.presentation.middleware.handler.createStatusHandler
import one.premier.logging.LoggingFeature

/**
 * Subclasses supply creation, status fetching and error handling, and the base class owns the job,
 * the timer and the published state.
 */
internal abstract class Polling(
    private val paymentStorageFeature: PaymentStorageFeature,
    val pollingTimer: PollingTimer<PaymentStatusResult>,
    private val paymentKeyStrategy: PaymentKeyStrategy,
    private val loggingFeature: LoggingFeature,
) {

    /**
     * Set by startPolling while a polling job runs. stopPolling clears it so that a later
     * startPolling is not blocked, and resumePolling restarts the timer only while it is active.
     */
    var statusCheckJob: Job? = null

    /**
     * Starts at Nothing, and clearPollingState returns it there. Collectors see each new state
     * through pollingState.
     */
    val pollingStateInternal = MutableStateFlow<PollingState>(PollingState.Nothing)
    val pollingState: StateFlow<PollingState> = pollingStateInternal.asStateFlow()

    suspend fun payAndStartPolling(
        paymentInformation: PaymentInformation,
        subscriptionInfo: PurchaseSubscriptionInfo,
    ) {
        // Only a PaymentResult.Success passes the takeIf. Any other result becomes null and falls
        // through to processError.
        val isNotSuccessPayment: (PaymentResult) -> Boolean = { it !is PaymentResult.Success }

        createPayment(paymentInformation)
            .takeIf { !isNotSuccessPayment(it) }
            ?.also {
                processSuccessCreatePayment(
                    success = it as PaymentResult.Success,
                    information = paymentInformation,
                    info = subscriptionInfo,
                )
            }
            ?: processError(paymentInformation)
    }

    private suspend fun processSuccessCreatePayment(
        success: PaymentResult.Success,
        information: PaymentInformation,
        info: PurchaseSubscriptionInfo,
    ) {
        // A payment created as FAILED or CANCELED is never polled. Any other status publishes
        // PayCreated first, then polls that paymentId.
        when (success.createPayment.status) {
            Status.FAILED,
            Status.CANCELED -> processError(information)

            else -> {
                emitPollingState(PollingState.PayCreated(information, success.createPayment.paymentId))
                startPolling(success.createPayment.paymentId, information, info)
            }
        }
    }

    suspend fun startPolling(
        paymentId: String,
        paymentInformation: PaymentInformation,
        subscriptionInfo: PurchaseSubscriptionInfo,
        isPaymentCheck: Boolean = false,
    ) {
        // The handler reports back through these callbacks. updatePollingTime puts the timer back
        // to its default delay, and push both publishes a state and syncs the stored SBP data.
        val handler = createStatusHandler(
            paymentInformation = paymentInformation,
            subscriptionInfo = subscriptionInfo,
            updatePollingTime = { pollingTimer.updateTime(PollingTimer.defaultDelay) },
            stopPolling = ::stopPolling,
            push = { state ->
                emitPollingState(state)
                updatePaymentData(paymentState = state, paymentInformation = paymentInformation)
            },
            isPaymentCheck = isPaymentCheck,
            loggingFeature = loggingFeature,
        )
        // True when a previous job is still active, in which case this call returns at once
        // without launching a second collector.
        val isJobCanceled = statusCheckJob?.isActive == true
        if (isJobCanceled) return
        // coroutineScope suspends until the launched job ends, so this function, and
        // payAndStartPolling, return only after polling is stopped or the job is cancelled.
        coroutineScope {
            statusCheckJob = launch {
                // Each status the timer fetches is handed on as it arrives.
                pollingTimer.getTimingFlow { fetchStatus(paymentId) }
                    .collect { result -> processPollingResult(result, handler, paymentInformation, paymentId) }
            }
            // The timer starts afresh for this payment.
            pollingTimer.reset()
            pollingTimer.start()
        }
    }

    // A missing result means the status could not be obtained at all
    private suspend fun processPollingResult(
        result: PaymentStatusResult?,
        handler: PaymentStatusHandler,
        information: PaymentInformation,
        paymentId: String,
    ) {
        when (result) {
            null -> {
                // A missing status is reported as a QR_ERROR failure. For SBP, this also removes
                // the saved payment data.
                val fail = PollingState.Fail(BillingErrorType.QR_ERROR, information)
                emitPollingState(fail)
                updatePaymentData(
                    paymentState = fail,
                    paymentInformation = information,
                )
            }
            is PaymentStatusResult.Success -> handler.handle(result, paymentId)
            else -> processError(information)
        }
    }

    abstract fun processError(paymentInformation: PaymentInformation)

    abstract suspend fun createPayment(paymentInformation: PaymentInformation): PaymentResult

    abstract suspend fun fetchStatus(paymentId: String): PaymentStatusResult

    fun pushRequestError(paymentInformation: PaymentInformation) {
        PollingState.FailRequest(paymentInformation).also {
            emitPollingState(it)
            updatePaymentData(
                paymentState = it,
                paymentInformation = paymentInformation,
            )
        }
    }

    /**
     * Cancelling the job ends the collection. Because the job is launched inside startPolling's
     * coroutineScope, cancelling it also lets that suspended startPolling call return.
     */
    fun stopPolling() {
        statusCheckJob?.cancel()
        statusCheckJob = null
        pollingTimer.reset()
    }

    /**
     * Only the timer is paused, and the job stays active. Because of that, resumePolling can tell
     * that polling is still in progress.
     */
    fun pausePolling() {
        pollingTimer.pause()
    }

    fun resumePolling() {
        // Resume does nothing after stopPolling, since the job is null then. Otherwise the first
        // check after resuming waits afterResumeDelay instead of the default delay.
        if (statusCheckJob?.isActive == true) {
            pollingTimer.updateTime(PollingTimer.afterResumeDelay)
            pollingTimer.start()
        }
    }

    private fun emitPollingState(paymentState: PollingState) {
        pollingStateInternal.update {
            paymentState
        }
    }

    fun clearPollingState() {
        emitPollingState(PollingState.Nothing)
    }

    /**
     * Acts only for SBP payments, and the storage key is derived from tariffId. For example, a
     * Pending state carrying paymentData saves it under that key, and a later Success for the same
     * tariffId removes it. A Pending state without data, or any other state, leaves storage
     * untouched.
     */
    fun updatePaymentData(
        paymentState: PollingState,
        paymentInformation: PaymentInformation,
    ) {
        if (paymentInformation.paymentType == PaymentType.SBP) {
            when (paymentState) {
                is PollingState.Pending -> {
                    paymentState.paymentData?.also { data ->
                        paymentStorageFeature.savePaymentData(
                            key = paymentKeyStrategy.getKey(paymentInformation.tariffId),
                            paymentData = data,
                        )
                    }
                }
                is PollingState.Fail,
                is PollingState.FailRequest,
                is PollingState.Success -> {
                    paymentStorageFeature.removePaymentData(
                        key = paymentKeyStrategy.getKey(paymentInformation.tariffId),
                    )
                }
                else -> Unit
            }
        }
    }
}
