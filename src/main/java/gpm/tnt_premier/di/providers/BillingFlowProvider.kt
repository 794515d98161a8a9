/*
 * Builds a BillingFlowImpl from the injected BillingClient and the connection-readiness relay;
 * each get() makes a new instance around the same shared client and relay.
 */
package gpm.tnt_premier.di.providers

import com.android.billingclient.api.BillingClient
import com.jakewharton.rxrelay2.Relay

import gpm.tnt_premier.di.BillingClientStateObservable
import gpm.tnt_premier.featureBase.billing.BillingFlow
import gpm.tnt_premier.featureBase.billing.BillingFlowImpl

import javax.inject.Inject
import javax.inject.Provider

class BillingFlowProvider @Inject constructor(
    private val billingClient: BillingClient,
    @BillingClientStateObservable
    private val billingClientStateObservable: Relay<Boolean>,
) : Provider<BillingFlow> {

    override fun get(): BillingFlow = BillingFlowImpl(
        billingClient,
        billingClientStateObservable,
    )
}
