/*
 * Implements BillingStatusProvider by returning the billing library's OK response code, injectable
 * through its no-argument constructor.
 */
package gpm.tnt_premier.data.api.billing

import com.android.billingclient.api.BillingClient

import gpm.tnt_premier.domain.entity.BillingStatusProvider

import javax.inject.Inject

class BillingClientStatusProvider
@Inject constructor(): BillingStatusProvider {
    override fun getOK(): Int = BillingClient.BillingResponseCode.OK
}
