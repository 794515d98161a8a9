/*
 * Builds subscription use cases as Rx types on top of two repos. For restore, subscriptions are
 * queried from billingRepo and the first one is reported as a new purchase through
 * paymentSubscriptionInteractor. Purchases and available products come from gpmOcSubscriptionsRepo
 * and are merged by AvailableProductsZipper for the combined view.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.IdempotenceKeyGenerator
import gpm.tnt_premier.domain.entity.api.billing.PurchaseInfo
import gpm.tnt_premier.domain.repository.BillingRepo
import gpm.tnt_premier.domain.repository.GpmOcSubscriptionsRepo
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest
import gpm.tnt_premier.objects.subscriptions.SubscriptionError

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SubscriptionsInteractor @Inject constructor(
    private val gpmOcSubscriptionsRepo: GpmOcSubscriptionsRepo,
    private val paymentSubscriptionInteractor: PaymentSubscriptionInteractor,
    private val billingRepo: BillingRepo,
) {

    /**
     * Only the first purchase is reported. On an empty list, sku, token and package name fall back
     * to fixed literals and the device fields become null.
     */
    private fun reportSubscriptionPurchase(listOfPurchases: List<PurchaseInfo>): Single<*> {
        val firstItem = listOfPurchases.getOrNull(0)
        // The fifth PurchaseRequest argument is left at its default value
        return paymentSubscriptionInteractor.reportNewSuccessfulSingle(
            PurchaseRequest(
                firstItem?.sku ?: "1",
                firstItem?.purchaseToken ?: "",
                firstItem?.packageName ?: "domain",
                IdempotenceKeyGenerator.idempotenceKey,
                deviceModel = firstItem?.deviceModel,
                sberDeviceId = firstItem?.sberDeviceId,
                sberDeviceIdError = firstItem?.sberDeviceIdError
            )
        )
    }

    fun getUmaPaySubscriptions(): Single<List<Purchase>> {
        return gpmOcSubscriptionsRepo.getNewUmaSubscriptions()
    }

    fun getSubscriptionError(): Single<SubscriptionError> {
        return gpmOcSubscriptionsRepo.getErrorSubscription()
    }

    /**
     * ProductsItemsMapper turns the products response into the list of ProductInfo that the zip in
     * getAnyPaySubscriptions consumes.
     */
    fun getUmaAvailableProducts(): Single<List<ProductInfo>> {
        return gpmOcSubscriptionsRepo.getAvailableProducts().map(ProductsItemsMapper())
    }


    /**
     * Completes once the report for the first queried subscription succeeds, and the report's
     * result is discarded. An error from either the query or the report fails the Completable.
     */
    fun restoreNewSubscriptions(): Completable {
        return billingRepo.querySubscriptions()
            .flatMap { reportSubscriptionPurchase(it) }
            .ignoreElement()
    }

    /**
     * Both Singles are subscribed, and the zipper runs once each has emitted. A failure in either
     * one fails the combined result.
     */
    fun getAnyPaySubscriptions(): Single<List<Purchase>> {
        return Single.zip(
            getUmaPaySubscriptions(), getUmaAvailableProducts(),
            AvailableProductsZipper()
        )
    }
}
