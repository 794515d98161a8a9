package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.domain.entity.PaymentStatus;
import gpm.tnt_premier.domain.repository.PaymentRepo;
import gpm.tnt_premier.objects.activePurchases.PaymentResultResponse;
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;
import kotlinx.coroutines.rx2.RxSingleKt;

/**
 * Subscription payments through PaymentRepo, as Rx streams: the status of each payment and the
 * report of a new purchase.
 */
public class PaymentSubscriptionInteractor {

    private final PaymentRepo paymentRepo;

    @Inject
    public PaymentSubscriptionInteractor(PaymentRepo paymentRepo) {
        this.paymentRepo = paymentRepo;
    }

    /**
     * Every status reported after subscription; a null status is skipped.
     */
    public Observable<PaymentStatus> getSubscriptionPaymentStatusListener() {
        return RxConvertKt.asObservable(
                FlowKt.filterNotNull(paymentRepo.getSubscriptionPaymentStatusListener()),
                EmptyCoroutineContext.INSTANCE
        );
    }

    public void reportChangePaymentSubscriptionStatus(PaymentStatus status) {
        paymentRepo.reportChangePaymentSubscriptionStatus(status);
    }

    /**
     * Posts the purchase on each subscription and emits the server's answer.
     */
    public Single<PaymentResultResponse> reportNewSuccessfulSingle(PurchaseRequest purchaseRequest) {
        return RxSingleKt.rxSingle(
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> paymentRepo.postNewPurchase(purchaseRequest, continuation)
        );
    }
}
