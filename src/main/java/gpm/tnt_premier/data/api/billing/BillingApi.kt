/*
 * Declares the Rx operations for reading Play Billing purchases of a given product type and for
 * waiting on a purchase update tied to one SKU.
 */
package gpm.tnt_premier.data.api.billing

import gpm.tnt_premier.domain.entity.api.billing.PurchaseInfo
import gpm.tnt_premier.domain.entity.api.billing.PurchaseState

import io.reactivex.Single

interface BillingApi {

    fun queryPurchases(type: String): Single<List<PurchaseInfo>>

    fun getPurchaseUpdateListener(sku: String, type: String): Single<PurchaseState>

    fun findPurchaseBySku(sku: String, type: String): Single<PurchaseInfo>
}
