/*
 * Builds a BillingApiImpl from the injected BillingClient and two relays, one carrying connection
 * readiness and one carrying purchase-update response codes. Each get() call makes a new instance
 * that shares those same injected objects.
 */
package gpm.tnt_premier.di.providers

import com.android.billingclient.api.BillingClient
import com.jakewharton.rxrelay2.Relay

import gpm.tnt_premier.data.api.billing.BillingApi
import gpm.tnt_premier.data.api.billing.BillingApiImpl
import gpm.tnt_premier.di.BillingClientStateObservable
import gpm.tnt_premier.di.BillingClientUpdatedObservable

import javax.inject.Inject
import javax.inject.Provider

class BillingApiProvider @Inject constructor(
    private val billingClient: BillingClient,
    @BillingClientStateObservable
    private val billingClientStateObservable: Relay<Boolean>,
    @BillingClientUpdatedObservable
    private val updatedObservable: Relay<Int>,
) : Provider<BillingApi> {

    override fun get(): BillingApi = BillingApiImpl(
        billingClient,
        billingClientStateObservable,
        updatedObservable,
    )
}
