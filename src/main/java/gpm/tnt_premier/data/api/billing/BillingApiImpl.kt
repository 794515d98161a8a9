/*
 * Reads Play Billing purchases as Rx Singles by waiting for the first readiness flag from the
 * client-state observable, then calling queryPurchasesAsync and mapping each Purchase to a
 * PurchaseInfo. Lookup by SKU filters that list, and the update listener runs the lookup again for
 * the first code the update observable emits, pairing that code with the purchase found.
 */
package gpm.tnt_premier.data.api.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams

import gpm.tnt_premier.domain.entity.api.billing.PurchaseInfo
import gpm.tnt_premier.domain.entity.api.billing.PurchaseState

import io.reactivex.Observable
import io.reactivex.Single

class BillingApiImpl(
    private val billingClient: BillingClient,
    private val billingClientStateObservable: Observable<Boolean>,
    private val updatedObservable: Observable<Int>,
) : BillingApi {

    /**
     * Fails with NoSuchElementException when no purchase of this type carries the SKU, including
     * when the list is empty.
     */
    override fun findPurchaseBySku(sku: String, type: String): Single<PurchaseInfo> {
        return queryPurchases(type).map { purchases ->
            purchases.firstOrNull { it.sku == sku }
                ?: throw NoSuchElementException("No purchase $sku for $type")
        }
    }

    override fun getPurchaseUpdateListener(sku: String, type: String): Single<PurchaseState> {
        // Only the first update code is used; a failed lookup fails the Single, and if the
        // observable completes without emitting, toSingle fails with NoSuchElementException.
        return updatedObservable
            .flatMapSingle { responseCode ->
                findPurchaseBySku(sku, type).map { purchase -> PurchaseState(responseCode, purchase) }
            }
            .firstElement()
            .toSingle()
    }

    /**
     * A client that the provider reports unavailable (false) fails the query with
     * IllegalStateException, so the caller can show its error.
     */
    override fun queryPurchases(type: String): Single<List<PurchaseInfo>> {
        // waits for the billing client's first state (setup finished) before querying
        return billingClientStateObservable
            .firstElement()
            .flatMapSingle { ready -> if (ready) createPurchaseAsync(type) else Single.error(IllegalStateException("Billing unavailable")) }
    }

    private fun createPurchaseAsync(type: String): Single<List<PurchaseInfo>> =
        Single.create<List<PurchaseInfo>> { emitter ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(type)
                .build()

            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(purchases.map {
                        // Only the first product of each purchase becomes its sku, and the
                        // subscription flag is true only when the query type is SUBS.
                        PurchaseInfo(it.orderId.orEmpty(), it.purchaseToken, it.packageName, it.products.first(),
                            type == BillingClient.ProductType.SUBS, deviceModel = null)
                    })
                } else {
                    emitter.onError(IllegalStateException(billingResult.debugMessage))
                }
            }
        }
}
