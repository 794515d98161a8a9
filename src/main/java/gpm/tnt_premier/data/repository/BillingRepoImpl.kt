/*
 * Fixes every billing call to the subscription product type: each method forwards to BillingApi
 * with BillingClient.ProductType.SUBS and returns its Single unchanged.
 */
package gpm.tnt_premier.data.repository

import com.android.billingclient.api.BillingClient

import gpm.tnt_premier.data.api.billing.BillingApi
import gpm.tnt_premier.domain.entity.api.billing.PurchaseInfo
import gpm.tnt_premier.domain.entity.api.billing.PurchaseState
import gpm.tnt_premier.domain.repository.BillingRepo

import io.reactivex.Single

import javax.inject.Inject

class BillingRepoImpl @Inject constructor(
    private val billingApi: BillingApi,
): BillingRepo {
    override fun querySubscriptions(): Single<List<PurchaseInfo>> {
        return billingApi.queryPurchases(BillingClient.ProductType.SUBS)
    }

    override fun getSubscriptionPurchaseUpdateListener(sku: String): Single<PurchaseState> {
        return billingApi.getPurchaseUpdateListener(sku, BillingClient.ProductType.SUBS)
    }

    /**
     * Errors with NoSuchElementException from the API when the subscription purchase list has no
     * entry for this SKU.
     */
    override fun getSubscriptionById(sku: String): Single<PurchaseInfo> {
        return billingApi.findPurchaseBySku(sku, BillingClient.ProductType.SUBS)
    }
}
