/*
 * Handles one of two inputs to the payment flow, chosen by classId: a billing PurchaseState or an
 * error raised while reporting a payment. For an OK state it reports the payment and tracks the
 * operations-centre event around that call. It then hands the purchase to the interactor's
 * checkPaymentAndProceed, and sends report errors to a new consumer built with classId 1. A non-OK
 * state or a report error hides the progress indicator, and an error also marks the report as
 * failed and shows a dialog.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.domain.entity.api.billing.PurchaseState

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// classId 0 handles a billing PurchaseState, any other value handles an error of the payment report.
class PaymentFlowConsumer(
    private val interactor: PaymentFlowInteractor,
    private val classId: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (classId) {
            0 -> {
                val state = value as PurchaseState
                // The state counts as a success only when its code equals the provider's OK value.
                if (state.code == interactor.billingStatusProvider.OK) {
                    val purchase = state.purchase
                    val d: Disposable =
                        interactor.paymentSubscriptionInteractor
                            .reportNewSuccessfulPayment(purchase)
                            .doOnSubscribe { interactor.eventOcPurchase.request() }
                            .doOnComplete { interactor.eventOcPurchase.success() }
                            .doOnError { throwable: Throwable ->
                                interactor.eventOcPurchase.fail(throwable.message)
                            }
                            .subscribe(
                                { interactor.checkPaymentAndProceed(purchase) },
                                PaymentFlowConsumer(interactor, 1)
                            )
                    // Binding puts the report subscription in the interactor's shared composite,
                    // so release or cancel disposes it.
                    interactor.bind(d)
                    // The purchase event is marked successful once the report is subscribed,
                    // before the report itself completes.
                    interactor.eventPurchase.success()
                } else {
                    // The failure reason sent to analytics is the numeric code as text.
                    interactor.eventPurchase.fail(state.code.toString())
                    interactor.presentationController?.showProgress(false)
                }
            }
            else -> {
                // A value that is not a Throwable throws ClassCastException here.
                val error = value as Throwable
                interactor.paymentSubscriptionInteractor
                    .reportChangePaymentSubscriptionStatus(PaymentStatus.FailedReport(interactor.hvspId))
                interactor.presentationController?.showProgress(false)
                interactor.presentationController?.showErrorDialog(error)
            }
        }
    }
}
