/*
 * Reads billing purchases as Rx Singles: one subscription looked up by sku, the list of all
 * subscriptions, and a purchase state for a given sku.
 */
package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.domain.entity.api.billing.PurchaseInfo
import gpm.tnt_premier.domain.entity.api.billing.PurchaseState

import io.reactivex.Single

interface BillingRepo {

    fun getSubscriptionById(sku: String): Single<PurchaseInfo>
    fun querySubscriptions(): Single<List<PurchaseInfo>>
    fun getSubscriptionPurchaseUpdateListener(sku: String): Single<PurchaseState>


}
