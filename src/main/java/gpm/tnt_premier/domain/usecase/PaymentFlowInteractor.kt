/*
 * Coordinates a subscription purchase for the product id in hvspId, driving the UI through an
 * optional PresentationController and recording analytics events. startPaymentFlow checks
 * availability and opens the billing flow. PaymentFlowConsumer handles the billing result and then
 * calls checkPaymentAndProceed, which polls the status until it is PURCHASED or the tries run out
 * and then reports success. Every subscription is bound into one shared CompositeDisposable, so
 * cancel and release drop the pending work together. hvspId and presentationController are
 * expected to be set before startPaymentFlow.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.analytics.AnalyticEvents
import gpm.tnt_premier.domain.analytics.AnalyticsEventProvider
import gpm.tnt_premier.domain.entity.BillingStatusProvider
import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.domain.entity.SubscriptionsHolder
import gpm.tnt_premier.domain.entity.api.billing.PurchaseInfo
import gpm.tnt_premier.domain.entity.api.billing.PurchaseStatus

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

public class PaymentFlowInteractor @Inject constructor(
    internal val paymentSubscriptionInteractor: PaymentSubscriptionInteractor,
    internal val billingStatusProvider: BillingStatusProvider,
    firebaseAnalyticsEventProvider: AnalyticsEventProvider
) : SubscriptionsHolder {

    /**
     * Shared with PaymentFlowConsumer through bind, so both files' subscriptions end together.
     */
    override val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * While this is empty, startPaymentFlow does nothing.
     */
    public var hvspId = ""

    /**
     * Every use goes through a safe call, so with no controller the UI steps are simply skipped.
     */
    public var presentationController: PresentationController? = null
    internal val eventPurchase: AnalyticEvents
    internal val eventOcPurchase: AnalyticEvents

    /**
     * Both analytics events come from the provider once, at construction.
     */
    init {
        eventPurchase = firebaseAnalyticsEventProvider.googleStorePurchase()
        eventOcPurchase = firebaseAnalyticsEventProvider.operationsСenterPurchase()
    }

    public fun startPaymentFlow() {
        // Without an id the flow never starts and no progress is shown.
        if (hvspId.length > 0) {
            val d: Disposable =
                paymentSubscriptionInteractor
                    .checkAvailabilityPurchaseSubscription(hvspId)
                    .doOnSubscribe { presentationController?.showProgress(true) }
                    .subscribe(
                        { presentationController?.showBillingFlow(hvspId) },
                        { error ->
                            presentationController?.showProgress(false)
                            // An availability error ends the flow here; the billing flow is not
                            // opened.
                            presentationController?.showErrorDialog(error)
                        }
                    )
            bind(d)
        }
    }

    // Polls the purchase status; on anything but PURCHASED it tries again after a delay until the tries run out.
    public fun checkPaymentAndProceed(
        purchaseInfo: PurchaseInfo,
        tryCount: Int = 3,
        delayInMillis: Long = 2 * 1000
    ) {
        // Running out of tries still counts as a success. With the defaults, checks run at
        // tryCount 3, 2 and 1, each failed check waits 2000 ms, and the call with 0 reports
        // success after about 6 s of waiting.
        if (tryCount <= 0) {
            handleSuccessfulPayment(purchaseInfo)
        } else {
            presentationController?.showProgress(true)
            // The retry passes only tryCount, so later attempts always use the default 2000 ms
            // delay.
            val tryAgainCheckPayment = {
                Completable.timer(delayInMillis, TimeUnit.MILLISECONDS)
                    .subscribe { checkPaymentAndProceed(purchaseInfo, tryCount - 1) }
            }
            val d: Disposable =
                paymentSubscriptionInteractor
                    .checkAvailabilityPurchaseSubscription(hvspId)
                    .subscribe(
                        { status ->
                            when (status) {
                                PurchaseStatus.PURCHASED -> handleSuccessfulPayment(purchaseInfo)
                                else -> tryAgainCheckPayment()
                            }
                        },
                        { tryAgainCheckPayment() }
                    )
            bind(d)
        }
    }

    /**
     * Reports the cancellation for the current id before dropping all pending subscriptions.
     */
    public fun cancel() {
        paymentSubscriptionInteractor.reportChangePaymentSubscriptionStatus(
            PaymentStatus.Cancelled(hvspId)
        )
        release()
    }

    /**
     * Hides progress first, then records the Successful status with the purchase details and shows
     * the success dialog.
     */
    private fun handleSuccessfulPayment(purchaseInfo: PurchaseInfo) {
        presentationController?.showProgress(false)
        paymentSubscriptionInteractor.reportChangePaymentSubscriptionStatus(
            PaymentStatus.Successful(hvspId, purchaseInfo)
        )
        presentationController?.showSuccessDialog()
    }

    /**
     * Delegates to the SubscriptionsHolder reset of the shared disposable.
     */
    public fun release() {
        resetCompositeDisposable()
    }

    public interface PresentationController {
        public fun exit()
        public fun showBillingFlow(hvspId: String)
        public fun showProgress(isShow: Boolean)
        public fun showErrorDialog(error: Throwable)
        public fun handleError(error: Throwable)
        public fun showSuccessDialog()
    }
}
